// Stand-in for Applied Energistics 2's GuiInterfaceTerminal: the network's interfaces, filtered by their names.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseGui;
import appeng.client.me.ClientDCInternalInv;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuiInterfaceTerminal extends AEBaseGui {
    private final List<ClientDCInternalInv> entries = new ArrayList<>();

    public void postUpdate(ClientDCInternalInv entry) {
        entries.add(entry);
        refreshList();
    }

    @Override
    protected void refreshList() {
        lines.clear();
        String query = searchText.toLowerCase(Locale.ROOT);
        for (ClientDCInternalInv entry : entries) {
            if (entry.getName().toLowerCase().contains(query)) {
                lines.add(entry.getName());
            }
        }
    }
}
