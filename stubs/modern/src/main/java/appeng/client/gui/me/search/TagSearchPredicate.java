// Stand-in for AE2's TagSearchPredicate: a tag of the key holds the term; the stand-in world has no tags.
package appeng.client.gui.me.search;

import appeng.menu.me.common.GridInventoryEntry;

import java.util.function.Predicate;

final class TagSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;

    TagSearchPredicate(String term) {
        this.term = term;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        return false;
    }
}
