// Stand-in for Refined Storage's GridStackItem.
package com.raoulvdberge.refinedstorage.gui.grid.stack;

import net.minecraft.item.ItemStack;

public class GridStackItem implements IGridStack {
    private final ItemStack stack;

    public GridStackItem(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    @Override
    public String getName() {
        return stack.func_82833_r();
    }
}
