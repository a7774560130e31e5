/*
 * Replaces the display name of the speed addon item with one that IndustrialForegoingNameHelper
 * builds from the speed translation key and the addon's shadowed tier field. The stack argument is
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
@Mixin(targets = "com.buuz135.industrial.item.addon.SpeedAddonItem", remap = false)
public abstract class LegacyIndustrialForegoingSpeedAddonItemMixin extends Item {
    @Shadow
    private int tier;

    /**
     * This constructor exists only because the mixin extends Item, whose constructor requires a
     * Properties argument.
     */
    protected LegacyIndustrialForegoingSpeedAddonItemMixin() {
        super(new Item.Properties());
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return IndustrialForegoingNameHelper.createAddonName("item.industrialforegoing.speed", tier);
    }
}
