// Stand-in for Applied Energistics 2's AEBaseGui, the base of its screens: here a terminal's search box, listing again
// on each key typed, and the lines it lists.
package appeng.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;

public abstract class AEBaseGui extends GuiContainer {
    protected final List<String> lines = new ArrayList<>();
    protected String searchText = "";

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        searchText += typedChar;
        refreshList();
    }

    protected abstract void refreshList();

    /** The lines listed. */
    public List<String> shown() {
        return lines;
    }
}
