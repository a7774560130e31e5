/*
 * Keeps PinIn's per-thread accelerator cache in step with its modification counter: before
 * contains, begins or matches, the calling thread compares the counter with the last value it saw
 * and discards its own accelerator cache when they differ.
 */
package com.talrivio.polyglottooltip.mixin.jec;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "me.towdium.pinin.PinIn", remap = false)
public abstract class JecPinInAcceleratorCacheMixin {
    @Shadow @Final
    private ThreadLocal<?> acc;

    @Shadow
    private int modification;

    /**
     * Per-thread like acc, because remove() clears only the calling thread's cache, so each thread
     * tracks what it has seen.
     */
    @Unique
    private final ThreadLocal<Integer> polyglot$observedModification = new ThreadLocal<>();

    @Inject(method = {
            "contains(Ljava/lang/String;Ljava/lang/String;)Z",
            "begins(Ljava/lang/String;Ljava/lang/String;)Z",
            "matches(Ljava/lang/String;Ljava/lang/String;)Z"
    }, at = @At("HEAD"), remap = false, require = 0)
    private void invalidateAcceleratorAfterConfigChange(String stringA, String stringB,
            CallbackInfoReturnable<Boolean> cir) {
        polyglot$invalidateIfChanged(polyglot$observedModification, modification, acc);
    }

    @Unique
    private static void polyglot$invalidateIfChanged(ThreadLocal<Integer> observedModification,
            int currentModification, ThreadLocal<?> acceleratorCache) {
        Integer observed = observedModification.get();
        // A thread's first call (null) also clears; for example, observed 4 and counter 5 removes
        // the cache and stores 5, and the next call at 5 skips.
        if (observed == null || observed != currentModification) {
            acceleratorCache.remove();
            observedModification.set(currentModification);
        }
    }
}
