// Stand-in for Minecraft 1.12.2's GuiScreen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

public class GuiScreen {
    /** The lines of the hovering text drawn last, as the player sees them. */
    public List<String> hoveringText;

    public List<String> func_191927_a(ItemStack stack) {
        return stack.func_82840_a(Minecraft.func_71410_x().field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
    }

    /** A key typed while the screen is open. */
    public void func_73869_a(char typedChar, int keyCode) {
    }

    public void func_146283_a(List<String> lines, int x, int y) {
        hoveringText = new ArrayList<>(lines);
    }
}
