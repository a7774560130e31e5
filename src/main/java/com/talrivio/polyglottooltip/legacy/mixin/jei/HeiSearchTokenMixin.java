/*
 * Passes each TokenInfo that JEI's SearchToken.parseSearchToken gets from TokenInfo.parseRawToken
 * through HeiFilterToken.fromParsed, and parsing continues with whatever that returns.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.talrivio.polyglottooltip.legacy.integration.jei.HeiFilterToken;

import mezz.jei.search.TokenInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "mezz.jei.search.SearchToken", remap = false)
public abstract class HeiSearchTokenMixin
{
    @ModifyExpressionValue(
            method = "parseSearchToken",
            at = @At(value = "INVOKE", target = "Lmezz/jei/search/TokenInfo;parseRawToken(Ljava/lang/String;)Lmezz/jei/search/TokenInfo;"))
    private static TokenInfo polyglot$filterToken(TokenInfo parsed)
    {
        // The returned object takes the place of the parsed token for the rest of
        // parseSearchToken.
        return HeiFilterToken.fromParsed(parsed);
    }
}
