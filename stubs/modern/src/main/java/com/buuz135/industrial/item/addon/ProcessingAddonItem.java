// Stand-in for Industrial Foregoing's ProcessingAddonItem: its name is flattened to text in the game language.
package com.buuz135.industrial.item.addon;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ProcessingAddonItem extends Item {
    private final int tier;

    public ProcessingAddonItem(int tier) {
        super(new Properties());
        this.tier = tier;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal(Component.translatable("item.industrialforegoing.processing").getString() + " " + tier);
    }
}
