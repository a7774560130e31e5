/*
 * Initializes MixinExtras when the mixin config loads; other plugin behaviour is inherited.
 */
package com.talrivio.polyglottooltip.mixin;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

public class LegacyMixinExtrasBootstrapPlugin extends OptionalIntegrationMixinPlugin {
	@Override
	public void onLoad(String mixinPackage) {
		MixinExtrasBootstrap.init();
	}
}
