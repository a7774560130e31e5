// Stand-in for Minecraft 1.21's ClientLevel under its intermediary name: the same class at run time.
package net.minecraft;

import net.minecraft.client.multiplayer.ClientLevel;

public class class_638 extends ClientLevel {
}
