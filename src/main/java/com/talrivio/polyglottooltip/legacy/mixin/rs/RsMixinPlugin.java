/*
 * Configures LoadedModMixinPlugin with the mod id "refinedstorage" for this package's mixins.
 */
package com.talrivio.polyglottooltip.legacy.mixin.rs;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class RsMixinPlugin extends LoadedModMixinPlugin {
	public RsMixinPlugin() {
		super("refinedstorage");
	}
}
