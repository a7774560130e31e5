// Stand-in for Minecraft 1.21's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>(ResourceLocation.parse("air"));
    public static final Registry<EntityType<?>> ENTITY_TYPE = new DefaultedRegistry<>(ResourceLocation.parse("pig"));

    private BuiltInRegistries() {
    }
}
