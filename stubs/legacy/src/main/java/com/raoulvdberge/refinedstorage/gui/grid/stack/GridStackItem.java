// Stand-in for Refined Storage's GridStackItem: caches the stack's name and tooltip as RS does.
package com.raoulvdberge.refinedstorage.gui.grid.stack;

import net.minecraft.item.ItemStack;

public class GridStackItem implements IGridStack {
    private final ItemStack stack;
    private String cachedName;
    private String tooltip;

    public GridStackItem(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    @Override
    public String getName() {
        if (cachedName == null) {
            cachedName = stack.func_82833_r();
        }
        return cachedName;
    }

    public String getTooltip() {
        if (tooltip == null) {
            tooltip = String.join("\n", stack.func_82840_a(null, null));
        }
        return tooltip;
    }
}
