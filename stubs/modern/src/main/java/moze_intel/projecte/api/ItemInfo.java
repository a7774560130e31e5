// Stand-in for ProjectE's ItemInfo: an item the player has learned.
package moze_intel.projecte.api;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemInfo(Item item) {
    public ItemStack createStack() {
        return new ItemStack(item);
    }
}
