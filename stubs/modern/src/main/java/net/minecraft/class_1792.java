// Stand-in for Minecraft 1.21's Item under its intermediary name: the same class at run time.
package net.minecraft;

import net.minecraft.world.item.Item;

public class class_1792 extends Item {
    public class_1792(Properties properties) {
        super(properties);
    }

    /** Item.TooltipContext under its intermediary name: what a tooltip may look up (registries, tick rate, maps). */
    public interface class_9635 extends TooltipContext {
    }
}
