// Stand-in for the older AE2's SearchPredicates: regex name and tooltip predicates.
package appeng.client.gui.me.search;

import appeng.menu.me.common.GridInventoryEntry;

import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class SearchPredicates {
    private SearchPredicates() {
    }

    public static Predicate<GridInventoryEntry> createNamePredicate(Pattern pattern) {
        return entry -> pattern.matcher(entry.getWhat().getDisplayName().getString()).find();
    }

    public static Predicate<GridInventoryEntry> createTooltipPredicate(Pattern pattern, RepoSearch repoSearch) {
        return entry -> pattern.matcher(repoSearch.getTooltipText(entry.getWhat())).find();
    }
}
