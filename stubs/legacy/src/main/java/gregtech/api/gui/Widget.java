// Stand-in for GregTech CEu's Widget: draws a hovering tooltip as the GUI does.
package gregtech.api.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class Widget {
    /** The tooltip lines drawn last. */
    public List<String> hoveringText;

    public abstract void drawInForeground(int mouseX, int mouseY);

    protected void drawHoveringText(ItemStack itemStack, List<String> tooltip, int maxTextWidth, int mouseX, int mouseY) {
        hoveringText = new ArrayList<>(tooltip);
    }
}
