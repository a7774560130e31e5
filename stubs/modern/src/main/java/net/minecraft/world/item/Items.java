// Stand-in for Minecraft 1.21's Items (the few vanilla items the examples and tests hover).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = register("stone");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item ENCHANTED_BOOK = register("enchanted_book");

    private Items() {
    }

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(name), new Item(new Item.Properties()));
    }
}
