// Stand-in for Minecraft 1.21's Bootstrap: fills the built-in registries before anything reads them.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

public final class Bootstrap {
    private static boolean isBootstrapped;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        Items.AIR.getClass();
        EntityType.ZOMBIE.getClass();
        Enchantments.SHARPNESS.getClass();
    }
}
