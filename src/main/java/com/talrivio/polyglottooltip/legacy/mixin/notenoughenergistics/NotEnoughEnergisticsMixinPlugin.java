/*
 * Configures LoadedModMixinPlugin with the mod id "neenergistics" for the mixins in this package.
 */
package com.talrivio.polyglottooltip.legacy.mixin.notenoughenergistics;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class NotEnoughEnergisticsMixinPlugin extends LoadedModMixinPlugin {
	public NotEnoughEnergisticsMixinPlugin() {
		super("neenergistics");
	}
}
