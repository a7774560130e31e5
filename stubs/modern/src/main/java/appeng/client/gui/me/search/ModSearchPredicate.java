// Stand-in for AE2's ModSearchPredicate: the mod id holds the term.
package appeng.client.gui.me.search;

import appeng.menu.me.common.GridInventoryEntry;

import java.util.function.Predicate;

final class ModSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;

    ModSearchPredicate(String term) {
        this.term = term;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        return entry.getWhat().getModId().contains(term);
    }
}
