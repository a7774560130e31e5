// Stand-in for Minecraft 1.21's TooltipFlag (the kind of tooltip asked for: normal or advanced).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
