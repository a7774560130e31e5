// Stand-in for Applied Energistics 2's GuiInterfaceTerminal: the network's interfaces, filtered by their names.
package appeng.client.gui.implementations;

import appeng.client.me.ClientDCInternalInv;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiInterfaceTerminal extends GuiContainer {
    private final List<ClientDCInternalInv> entries = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private String searchText = "";

    public void postUpdate(ClientDCInternalInv entry) {
        entries.add(entry);
        refreshList();
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        searchText += typedChar;
        refreshList();
    }

    private void refreshList() {
        lines.clear();
        String query = searchText.toLowerCase(Locale.ROOT);
        for (ClientDCInternalInv entry : entries) {
            if (entry.getName().toLowerCase().contains(query)) {
                lines.add(entry.getName());
            }
        }
    }

    /** The names of the interfaces listed. */
    public List<String> shown() {
        return lines;
    }
}
