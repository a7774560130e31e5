// Stand-in for GTO's MultiLangNameSearchPredicate: the name predicate GTO puts in place of AE2's.
package com.gtocore.integration.ae;

import appeng.menu.me.common.GridInventoryEntry;

import java.util.Locale;
import java.util.function.Predicate;

public class MultiLangNameSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;

    public MultiLangNameSearchPredicate(String term) {
        this.term = term;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        return entry.getWhat().getDisplayName().getString().toLowerCase(Locale.ROOT).contains(term);
    }
}
