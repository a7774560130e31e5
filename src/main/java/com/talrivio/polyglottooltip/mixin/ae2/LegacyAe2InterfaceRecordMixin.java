/*
 * Makes an AE2 interface terminal record searchable by its provider name. The name component
 * passed to the constructor is captured once construction finishes. getSearchName's result is then
 * replaced with text PatternAccessSearchUtil builds from that component.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.talrivio.polyglottooltip.integration.ae2.PatternAccessSearchUtil;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "appeng.client.gui.me.interfaceterminal.InterfaceRecord", remap = false)
public class LegacyAe2InterfaceRecordMixin {

	@Unique
	private Component polyglot$providerName;

	/**
	 * With require = 1, mixin application fails if this constructor signature is absent, rather
	 * than silently skipping the capture.
	 */
	@Inject(
		method = "<init>(JIJLnet/minecraft/network/chat/Component;)V",
		at = @At("RETURN"),
		remap = false,
		require = 1
	)
	private void polyglot$captureProviderName(long pos, int inventoryLength, long sortBy, Component name, CallbackInfo ci) {
		this.polyglot$providerName = name;
	}

	@ModifyReturnValue(
		method = "getSearchName",
		at = @At("RETURN")
	)
	private String polyglot$expandSearchName(
		String original
	) {
		// A record built with a null name keeps AE2's own search name.
		if (this.polyglot$providerName == null) {
			return original;
		}
		return PatternAccessSearchUtil.buildProviderSearchText(this.polyglot$providerName);
	}
}
