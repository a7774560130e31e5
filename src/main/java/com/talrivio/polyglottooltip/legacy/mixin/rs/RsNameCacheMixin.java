/*
 * At the start of getName and getTooltip on the item grid stack, nulls the shadowed cachedName and
 * tooltip fields. This happens only when RsSearch.generation() differs from the generation this
 * instance last recorded and RsSearch.enabled() is true.
 */
package com.talrivio.polyglottooltip.legacy.mixin.rs;

import com.talrivio.polyglottooltip.legacy.integration.rs.RsSearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.raoulvdberge.refinedstorage.gui.grid.stack.GridStackItem", remap = false)
public abstract class RsNameCacheMixin {
	@Shadow
	private String cachedName;

	@Shadow
	private String tooltip;

	/**
	 * The generation last applied to this instance, starting at 0, so the first call clears only
	 * if the current generation is not 0.
	 */
	@Unique
	private int polyglot$generation;

	@Inject(
			method = {"getName", "getTooltip"},
			at = @At("HEAD"),
			require = 0
	)
	private void polyglot$invalidate(final CallbackInfoReturnable<String> cir) {
		final int generation = RsSearch.generation();

		// While disabled, the stored generation is left alone, so a generation change made then
		// still clears the caches once enabled again.
		if (this.polyglot$generation != generation && RsSearch.enabled()) {
			this.cachedName = null;
			this.tooltip = null;
			this.polyglot$generation = generation;
		}
	}
}
