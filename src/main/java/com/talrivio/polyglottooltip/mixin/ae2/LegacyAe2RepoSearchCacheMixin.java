/*
 * Hooks AE2's RepoSearch so that both its match-result cache and its tooltip-text cache are
 * registered with LegacyAe2RegexSearch whenever a RepoSearch is constructed, letting a language
 * change clear stale results. @Pseudo lets the mixin load even when AE2 is absent.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import appeng.api.stacks.AEKey;

import com.talrivio.polyglottooltip.integration.ae2.LegacyAe2RegexSearch;

import it.unimi.dsi.fastutil.longs.Long2BooleanMap;

import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Pseudo
@Mixin(targets = "appeng.client.gui.me.search.RepoSearch", remap = false)
public abstract class LegacyAe2RepoSearchCacheMixin {
    @Shadow
    @Final
    private Long2BooleanMap cache;

    @Shadow
    @Final
    private Map<AEKey, String> tooltipCache;

    /**
     * Injecting at the constructor's return guarantees both final fields are assigned before they
     * are registered.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void polyglot$registerCache(CallbackInfo ci) {
        LegacyAe2RegexSearch.registerCache(cache);
        LegacyAe2RegexSearch.registerCache(tooltipCache);
    }
}
