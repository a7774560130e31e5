// Stand-in for Applied Energistics 2's GuiFluidInterfaceConfigurationTerminal: the network's fluid interfaces, listed
// while their name matches the search box.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseGui;
import appeng.client.me.ClientDCInternalFluidInv;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class GuiFluidInterfaceConfigurationTerminal extends AEBaseGui {
    private final Map<Long, ClientDCInternalFluidInv> byId = new LinkedHashMap<>();

    /** The server's update for the fluid interface with this id. */
    public void postUpdate(long id, ClientDCInternalFluidInv entry) {
        byId.put(id, entry);
        refreshList();
    }

    @Override
    protected void refreshList() {
        lines.clear();
        String query = searchText.toLowerCase(Locale.ROOT);
        for (ClientDCInternalFluidInv entry : byId.values()) {
            if (entry.getName().toLowerCase().contains(query)) {
                lines.add(entry.getName());
            }
        }
    }
}
