// Stand-in for Minecraft 1.21's TooltipFlag under its intermediary name: the same type at run time.
package net.minecraft;

import net.minecraft.world.item.TooltipFlag;

public interface class_1836 extends TooltipFlag {
}
