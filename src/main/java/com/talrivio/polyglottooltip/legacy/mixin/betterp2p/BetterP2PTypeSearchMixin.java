/*
 * Changes the text that one BetterP2P GUI filter, Filter$5, matches against a tunnel. Where that
 * filter's invoke method reads a tunnel's display name, the name and the tunnel's item stack go to
 * BetterP2PSearch.searchText, and its result is used instead. @Pseudo and require = 0 let loading
 * go on when the target class or call is missing.
 */
package com.talrivio.polyglottooltip.legacy.mixin.betterp2p;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.projecturanus.betterp2p.util.p2p.TunnelInfo;
import com.talrivio.polyglottooltip.legacy.integration.betterp2p.BetterP2PSearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "com.projecturanus.betterp2p.client.gui.Filter$5", remap = false)
public abstract class BetterP2PTypeSearchMixin {

    @WrapOperation(
            method = "invoke(Lcom/projecturanus/betterp2p/client/gui/InfoWrapper;Ljava/util/List;)Z",
            at = @At(value = "INVOKE", target = "Lcom/projecturanus/betterp2p/util/p2p/TunnelInfo;getDispName()Ljava/lang/String;"),
            require = 0
    )
    private String polyglot$searchName(TunnelInfo info, Operation<String> original) {
        // getDispName still runs first, so searchText receives the mod's own name plus the stack.
        return BetterP2PSearch.searchText(info.getStack(), original.call(info));
    }
}
