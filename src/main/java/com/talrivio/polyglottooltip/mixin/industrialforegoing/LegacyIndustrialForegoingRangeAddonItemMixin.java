/*
 * Replaces the display name of the range addon item with one that IndustrialForegoingNameHelper
 * builds from the range addon translation key and the addon's shadowed tier. The stack argument is
 * ignored.
 */
package com.talrivio.polyglottooltip.mixin.industrialforegoing;

import com.talrivio.polyglottooltip.integration.industrialforegoing.IndustrialForegoingNameHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(targets = "com.buuz135.industrial.item.addon.RangeAddonItem", remap = false)
public abstract class LegacyIndustrialForegoingRangeAddonItemMixin extends Item {
    @Shadow
    private int tier;

    protected LegacyIndustrialForegoingRangeAddonItemMixin() {
        super(new Item.Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The tier is passed one higher than stored, so a stored tier of 0 yields the name for
        // tier 1.
        return IndustrialForegoingNameHelper.createAddonName("item.industrialforegoing.range_addon", tier + 1);
    }
}
