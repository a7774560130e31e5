// Stand-in for AE2's TooltipsSearchPredicate: the tooltip text holds the term.
package appeng.client.gui.me.search;

import appeng.menu.me.common.GridInventoryEntry;

import java.util.function.Predicate;

final class TooltipsSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;
    private final RepoSearch repoSearch;

    TooltipsSearchPredicate(String term, RepoSearch repoSearch) {
        this.term = term;
        this.repoSearch = repoSearch;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        return repoSearch.getTooltipText(entry.getWhat()).contains(term);
    }
}
