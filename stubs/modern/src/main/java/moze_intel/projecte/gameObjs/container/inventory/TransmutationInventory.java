// Stand-in for ProjectE's TransmutationInventory: the learned items the transmutation table shows, filtered by name.
package moze_intel.projecte.gameObjs.container.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moze_intel.projecte.api.ItemInfo;

public class TransmutationInventory {
    public String filter = "";
    public final List<ItemInfo> knowledge = new ArrayList<>();
    public final List<ItemInfo> shown = new ArrayList<>();

    /**
     * resetPage is ignored here, while ProjectE's inventory uses it to go back to the first page
     * of targets.
     */
    public void updateClientTargets(boolean resetPage) {
        shown.clear();
        for (ItemInfo info : knowledge) {
            if (doesItemMatchFilter(info)) shown.add(info);
        }
    }

    private boolean doesItemMatchFilter(ItemInfo info) {
        String name = info.createStack().getHoverName().getString().toLowerCase(Locale.ROOT);
        return filter.isEmpty() || name.contains(filter);
    }
}
