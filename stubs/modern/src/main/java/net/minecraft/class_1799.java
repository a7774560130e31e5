// Stand-in for Minecraft 1.21's ItemStack under its intermediary name: the same class at run time.
package net.minecraft;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class class_1799 extends ItemStack {
    public class_1799(Item item) {
        super(item);
    }

    /** isEmpty. */
    public boolean method_7960() {
        return isEmpty();
    }
}
