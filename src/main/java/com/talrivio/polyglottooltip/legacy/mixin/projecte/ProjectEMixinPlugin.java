/*
 * Configures LoadedModMixinPlugin with the mod id "projecte" for this package's mixins.
 */
package com.talrivio.polyglottooltip.legacy.mixin.projecte;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class ProjectEMixinPlugin extends LoadedModMixinPlugin {
	public ProjectEMixinPlugin() {
		super("projecte");
	}
}
