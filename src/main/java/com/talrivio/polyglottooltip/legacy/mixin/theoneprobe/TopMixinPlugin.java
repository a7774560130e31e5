/*
 * Configures LoadedModMixinPlugin with the mod id "theoneprobe" for this package's mixins.
 */
package com.talrivio.polyglottooltip.legacy.mixin.theoneprobe;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

public final class TopMixinPlugin extends LoadedModMixinPlugin {
	public TopMixinPlugin() {
		super("theoneprobe");
	}
}
