// Stand-in for ProjectE's TransmutationInventory: the transmutation table's known items, filtered by the search text.
package moze_intel.projecte.gameObjs.container.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.item.ItemStack;

public class TransmutationInventory {
    public String filter = "";
    private final List<ItemStack> knowledge;

    public TransmutationInventory(List<ItemStack> knowledge) {
        this.knowledge = knowledge;
    }

    /** The items the table shows for the current filter. */
    public List<ItemStack> updateClientTargets() {
        List<ItemStack> shown = new ArrayList<>();
        for (ItemStack stack : knowledge) {
            if (doesItemMatchFilter(stack)) {
                shown.add(stack);
            }
        }
        return shown;
    }

    private boolean doesItemMatchFilter(ItemStack stack) {
        return filter.isEmpty() || stack.func_82833_r().toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT));
    }
}
