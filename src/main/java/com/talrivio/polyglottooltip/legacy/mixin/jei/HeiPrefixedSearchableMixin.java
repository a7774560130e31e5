/*
 * Lets JEI's PrefixedSearchable carry an extra suffix tree set through polyglot$setTokens, and
 * after getSearchResults returns, adds that tree's matches for the same token into the same result
 * set.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.talrivio.polyglottooltip.legacy.integration.jei.HeiSecondaryIndex;

import java.util.Set;

import mezz.jei.search.GeneralizedSuffixTree;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "mezz.jei.search.PrefixedSearchable", remap = false)
public abstract class HeiPrefixedSearchableMixin implements HeiSecondaryIndex
{
    /**
     * volatile so a tree handed over by setTokens is visible to a later search on any thread;
     * while null, no extra results are added.
     */
    @Unique
    private volatile GeneralizedSuffixTree<Object> polyglot$tokens;

    @Override
    public void polyglot$setTokens(GeneralizedSuffixTree<Object> tokens)
    {
        polyglot$tokens = tokens;
    }

    @Inject(method = "getSearchResults", at = @At("RETURN"))
    private void polyglot$addResults(String token, Set<Object> results, CallbackInfo ci)
    {
        // Read once into a local so the null check and the search use the same tree even if
        // setTokens replaces it meanwhile.
        GeneralizedSuffixTree<Object> tokens = polyglot$tokens;
        if(tokens != null)
            tokens.getSearchResults(token, results);
    }
}
