package com.talrivio.polyglottooltip.legacy.integration.jei;

import mezz.jei.search.GeneralizedSuffixTree;

/** Seam that hands HEI's prefix index its token tree. */
public interface HeiSecondaryIndex {
    /**
     * Hands over the token tree, with Object as the value type.
     */
    void polyglot$setTokens(GeneralizedSuffixTree<Object> tokens);
}
