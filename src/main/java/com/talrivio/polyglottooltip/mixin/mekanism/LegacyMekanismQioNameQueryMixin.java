/*
 * Extends Mekanism QIO's name-query check so an item also matches when the query hits one of its
 * secondary-language names. At the head of the query lambda it gathers the stack's own name, plus
 * every name LanguageCache resolves while a secondary language is shown. It then asks
 * ChineseScriptSearchMatcher for a match and returns true early when one is found.
 */
package com.talrivio.polyglottooltip.mixin.mekanism;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(
        targets = "mekanism.common.content.qio.SearchQueryParser$QueryType",
        remap = false)
public class LegacyMekanismQioNameQueryMixin {
    @Inject(
            method = "lambda$static$0",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void polyglottooltip$matchSecondaryLanguageNames(
            String query,
            ItemStack stack,
            CallbackInfoReturnable<Boolean> cir
    ) {
        List<String> candidates = new ArrayList<>();
        candidates.add(stack.m_41786_().getString());
        if (SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
            candidates.addAll(LanguageCache.getInstance().resolveSearchNamesForAll(stack));
        }
        if (ChineseScriptSearchMatcher.containsMatch(query, candidates)) {
            // When nothing matches, the callback is not cancelled, so Mekanism's own comparison
            // still decides the result.
            cir.setReturnValue(true);
        }
    }
}
