/*
 * Two hooks on the Assembly Processor's slot-page search work together. At the head of
 * matchesQuery the cached resultNames list is cleared when LazyAe2Search reports a new generation
 * while enabled, and the closure's display-name call is then routed through searchText. The
 * per-instance field remembers which generation was last acted on. Both hooks use require = 0, so
 * a missing target method skips that hook instead of failing the mixin.
 */
package com.talrivio.polyglottooltip.legacy.mixin.lazyae2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.legacy.integration.lazyae2.LazyAe2Search;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@code ContainerBigAssembler$Page$SlotPage.lambda$matchesQuery$0} is the search closure for the
 * Assembly Processor's pattern-list filter. Its display-name lookup is wrapped with
 * {@link com.talrivio.polyglottooltip.legacy.integration.lazyae2.LazyAe2Search#searchText(Object,
 * String)}, and the cached result names are dropped whenever the search generation changes.
 */
@Pseudo
@Mixin(targets = "io.github.phantamanta44.threng.inventory.ContainerBigAssembler$Page$SlotPage",
        remap = false)
public abstract class LazyAe2AssemblerSearchMixin {
    /**
     * The invalidation hook sets this to null; how it is rebuilt is up to the target.
     */
    @Shadow
    private List<String> resultNames;

    /**
     * Starts at 0 on each instance, so the first matchesQuery clears the cache unless generation()
     * also returns 0.
     */
    @Unique
    private int polyglot$generation;

    @Inject(method = "matchesQuery()Z", at = @At("HEAD"), require = 0)
    private void polyglot$invalidate(CallbackInfoReturnable<Boolean> info) {
        int generation = LazyAe2Search.generation();
        // While search is disabled the stored generation is left alone, so once it is enabled
        // again the mismatch is still seen and the cache is cleared.
        if (polyglot$generation != generation && LazyAe2Search.enabled()) {
            resultNames = null;
            polyglot$generation = generation;
        }
    }

    @WrapOperation(method = "lambda$matchesQuery$0", require = 0,
            at = @At(value = "INVOKE",
                    target = "Lappeng/util/Platform;getItemDisplayName(Ljava/lang/Object;)Ljava/lang/String;"))
    private static String polyglot$searchName(Object stack, Operation<String> original) {
        // Static to match the synthetic lambda it wraps; the target's display name is still
        // fetched and handed to searchText.
        return LazyAe2Search.searchText(stack, original.call(stack));
    }
}
