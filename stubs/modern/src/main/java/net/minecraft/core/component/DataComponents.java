// Stand-in for Minecraft 1.21's DataComponents.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * These types carry no codec or registry id, unlike Minecraft's.
 */
public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>() {};
    public static final DataComponentType<Component> ITEM_NAME = new DataComponentType<>() {};
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>() {};
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = new DataComponentType<>() {};

    private DataComponents() {
    }
}
