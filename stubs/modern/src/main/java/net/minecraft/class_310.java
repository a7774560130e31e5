// Stand-in for Minecraft 1.21's Minecraft under its intermediary name: the same class at run time.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_310 extends Minecraft {
}
