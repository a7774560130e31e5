// Stand-in for Minecraft 1.21's Enchantments (a few vanilla ones, looked up by id).
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    private static final Map<ResourceLocation, Holder<Enchantment>> BY_ID = new HashMap<>();
    /**
     * Holders are built here directly; in Minecraft these constants are ResourceKeys into a
     * data-driven registry.
     */
    public static final Holder<Enchantment> SHARPNESS = register("sharpness", 5);
    public static final Holder<Enchantment> UNBREAKING = register("unbreaking", 3);
    public static final Holder<Enchantment> MENDING = register("mending", 1);

    private Enchantments() {
    }

    public static Optional<Holder<Enchantment>> get(ResourceLocation id) {
        return Optional.ofNullable(BY_ID.get(id));
    }

    private static Holder<Enchantment> register(String name, int maxLevel) {
        Holder<Enchantment> holder = Holder.direct(new Enchantment(Component.translatable("enchantment.minecraft." + name), maxLevel));
        BY_ID.put(ResourceLocation.parse(name), holder);
        return holder;
    }
}
