// Stand-in for Minecraft 1.12.2's GuiScreen.
package net.minecraft.client.gui;

public class GuiScreen {
}
