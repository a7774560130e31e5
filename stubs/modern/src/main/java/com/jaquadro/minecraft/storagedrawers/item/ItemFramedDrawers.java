// Stand-in for Storage Drawers' framed drawer item: its template is filled with the material's name as text.
package com.jaquadro.minecraft.storagedrawers.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemFramedDrawers extends Item {
    public static final DataComponentType<ItemStack> MATERIAL = new DataComponentType<>() {};

    public ItemFramedDrawers() {
        super(new Properties());
    }

    public static ItemStack getMaterial(ItemStack stack) {
        return stack.getOrDefault(MATERIAL, ItemStack.EMPTY);
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId(), getMaterial(stack).getHoverName().getString());
    }
}
