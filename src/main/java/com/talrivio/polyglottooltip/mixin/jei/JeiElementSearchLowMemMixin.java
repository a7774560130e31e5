/*
 * Swaps JEI's low-memory substring search for JEC-aware matching with an extra pass over Chinese
 * script variants. Plain String.contains calls go first to the JEC bridge, while calls JEI already
 * makes to JEC's Match.contains are wrapped so a miss is retried on each variant. Variants equal
 * to the normalized value are skipped in both retry paths.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;
import com.talrivio.polyglottooltip.integration.jec.JecMatchBridge;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "mezz.jei.gui.search.ElementSearchLowMem", remap = false)
public class JeiElementSearchLowMemMixin {
    /**
     * Replaces String.contains in both search methods. MATCH gives true. NO_MATCH retries the
     * Chinese script variants through JEC. INVOCATION_FAILED falls back to JEI's own contains. Any
     * other result uses the local matcher.
     */
    @WrapOperation(
            method = {"matches", "matchesStrings"},
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    private static boolean useStringContainsCompat(String value, CharSequence query,
            Operation<Boolean> original) {
        JecMatchBridge.Result result = JecMatchBridge.contains(value, query);
        if (result == JecMatchBridge.Result.MATCH) {
            return true;
        }
        if (result == JecMatchBridge.Result.NO_MATCH) {
            // This calls the two-argument overload, which retries through the bridge rather than
            // through a wrapped operation.
            return useJecForChineseScriptVariants(value, query);
        }
        if (result == JecMatchBridge.Result.INVOCATION_FAILED) {
            return original.call(value, query);
        }
        // For any other bridge result the local matcher gets the arguments in reverse order, query
        // first.
        return ChineseScriptSearchMatcher.containsMatch(String.valueOf(query), value);
    }

    @WrapOperation(
            method = {"matches", "matchesStrings"},
            at = @At(value = "INVOKE",
                    target = "Lme/towdium/jecharacters/utils/Match;contains(Ljava/lang/String;Ljava/lang/CharSequence;)Z",
                    remap = false),
            require = 0
    )
    private static boolean useJecForChineseScriptVariants(String value, CharSequence query,
            Operation<Boolean> original) {
        boolean matched = original.call(value, query);
        // Returns the original answer on a match or when variant search is off; only a miss with
        // the feature on tries variants.
        if (matched || !ChineseScriptSearchMatcher.isEnabled()) {
            return matched;
        }
        return useChineseScriptVariants(value, query, original);
    }

    private static boolean useChineseScriptVariants(String value, CharSequence query,
            Operation<Boolean> original) {
        if (!ChineseScriptSearchMatcher.isEnabled()) {
            return false;
        }

        String lower = ChineseScriptPolicy.normalize(value);
        for (String variant : ChineseScriptSearchMatcher.getSearchVariants(value)) {
            // Each variant goes through the same wrapped Match.contains call, and the first hit
            // ends the loop.
            if (!variant.equals(lower) && original.call(variant, query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bridge-based variant retry, used when the String.contains path got NO_MATCH.
     */
    private static boolean useJecForChineseScriptVariants(String value, CharSequence query) {
        if (!ChineseScriptSearchMatcher.isEnabled()) {
            return false;
        }

        String lower = ChineseScriptPolicy.normalize(value);
        for (String variant : ChineseScriptSearchMatcher.getSearchVariants(value)) {
            if (variant.equals(lower)) {
                continue;
            }

            // A failed invocation stops the loop and reports no match instead of trying the
            // remaining variants; NO_MATCH or any other result moves on to the next variant.
            JecMatchBridge.Result result = JecMatchBridge.contains(variant, query);
            if (result == JecMatchBridge.Result.MATCH) {
                return true;
            }
            if (result == JecMatchBridge.Result.INVOCATION_FAILED) {
                return false;
            }
        }
        return false;
    }
}
