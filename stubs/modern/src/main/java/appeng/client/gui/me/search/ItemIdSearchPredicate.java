// Stand-in for AE2's ItemIdSearchPredicate: the registry id holds the term.
package appeng.client.gui.me.search;

import appeng.menu.me.common.GridInventoryEntry;

import appeng.api.stacks.AEItemKey;
import net.minecraft.core.registries.BuiltInRegistries;

import java.util.function.Predicate;

final class ItemIdSearchPredicate implements Predicate<GridInventoryEntry> {
    private final String term;

    ItemIdSearchPredicate(String term) {
        this.term = term;
    }

    @Override
    public boolean test(GridInventoryEntry entry) {
        return entry.getWhat() instanceof AEItemKey item
                && BuiltInRegistries.ITEM.getKey(item.toStack().getItem()).toString().contains(term);
    }
}
