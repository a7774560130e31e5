// Stand-in for Applied Energistics 2's GuiMEMonitorable: the item terminal, six rows of nine slots and a search box.
package appeng.client.gui.implementations;

import appeng.api.storage.data.IAEItemStack;
import appeng.client.me.ItemRepo;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public class GuiMEMonitorable extends GuiContainer {
    private static final int ROWS = 6;
    private final ItemRepo repo = new ItemRepo();
    private String search = "";
    private int scrollRows;

    public void postUpdate(List<IAEItemStack> list) {
        for (IAEItemStack stack : list) {
            repo.postUpdate(stack);
        }
        repo.updateView();
        setScrollBar();
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        search += typedChar;
        repo.setSearchString(search);
        repo.updateView();
        setScrollBar();
    }

    private void setScrollBar() {
        scrollRows = Math.max(0, (repo.size() + 8) / 9 - ROWS);
    }

    /** The items in the slots the player sees, scrolled to the top. */
    public List<ItemStack> shown() {
        List<ItemStack> shown = new ArrayList<>();
        for (int i = 0; i < repo.size() && i < ROWS * 9; i++) {
            shown.add(repo.getReferenceItem(i).getDefinition());
        }
        return shown;
    }
}
