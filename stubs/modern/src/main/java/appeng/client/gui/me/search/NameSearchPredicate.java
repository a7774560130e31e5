// Stand-in for AE2's NameSearchPredicate: the display name holds the term.
package appeng.client.gui.me.search;

import appeng.menu.me.common.GridInventoryEntry;

import java.util.Locale;
import java.util.function.Predicate;

final class NameSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;

    NameSearchPredicate(String term) {
        this.term = term;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        return entry.getWhat().getDisplayName().getString().toLowerCase(Locale.ROOT).contains(term);
    }
}
