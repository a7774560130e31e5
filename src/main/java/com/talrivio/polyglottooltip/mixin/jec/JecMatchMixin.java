/*
 * Hooks the JEC matching utility in two places: at the start of each of four string match methods
 * it lets the accelerator cache guard act before matching, and after a config change it clears
 * dependent language caches and refreshes JEI search results.
 */
package com.talrivio.polyglottooltip.mixin.jec;

import com.talrivio.polyglottooltip.integration.jec.JecAcceleratorCacheGuard;
import com.talrivio.polyglottooltip.integration.jei.JeiSearchRefreshBridge;
import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "me.towdium.jecharacters.utils.Match", remap = false)
public class JecMatchMixin {
    @Inject(method = {
            "contains(Ljava/lang/String;Ljava/lang/CharSequence;)Z",
            "equals(Ljava/lang/String;Ljava/lang/Object;)Z",
            "startsWith(Ljava/lang/String;Ljava/lang/String;)Z",
            "startsWith(Ljava/lang/String;Ljava/lang/String;I)Z"
    }, at = @At("HEAD"), remap = false, require = 0)
    private static void invalidateAccelerator(CallbackInfoReturnable<Boolean> cir) {
        JecAcceleratorCacheGuard.beforeMatch();
    }

    @Inject(method = "onConfigChange()V", at = @At("RETURN"), remap = false, require = 0)
    private static void refreshJeiSearchResults(CallbackInfo ci) {
        Minecraft minecraft = Minecraft.getInstance();
        // Without a client instance, only the JEI refresh runs, immediately on this thread; cache
        // invalidation is skipped.
        if (minecraft == null) {
            JeiSearchRefreshBridge.refreshResults();
            return;
        }

        // Otherwise both steps are queued on the client's main thread, invalidating caches before
        // refreshing so new results are built from fresh data.
        minecraft.execute(() -> {
            MinecraftLanguageAdapter.getInstance().invalidateDependentCaches();
            JeiSearchRefreshBridge.refreshResults();
        });
    }
}
