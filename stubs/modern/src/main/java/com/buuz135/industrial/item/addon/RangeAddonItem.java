// Stand-in for Industrial Foregoing's RangeAddonItem: its name is flattened to text in the game language, its tiers counted from 0.
package com.buuz135.industrial.item.addon;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RangeAddonItem extends Item {
    private final int tier;

    public RangeAddonItem(int tier) {
        super(new Properties());
        this.tier = tier;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal(Component.translatable("item.industrialforegoing.range_addon").getString() + " " + (tier + 1));
    }
}
