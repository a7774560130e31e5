/*
 * Configures LoadedModMixinPlugin with the mod id "thaumicenergistics" for this package's mixins.
 */
package com.talrivio.polyglottooltip.legacy.mixin.thaumicenergistics;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class ThaumicEnergisticsMixinPlugin extends LoadedModMixinPlugin {
	public ThaumicEnergisticsMixinPlugin() {
		super("thaumicenergistics");
	}
}
