// Stand-in for Applied Energistics 2's GuiInterfaceConfigurationTerminal: the network's interfaces with the items they
// are set to stock, listed while the name or one of the items matches the search box.
package appeng.client.gui.implementations;

import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.AEBaseGui;
import appeng.client.me.ClientDCInternalInv;
import appeng.util.Platform;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GuiInterfaceConfigurationTerminal extends AEBaseGui {
    private final Map<ClientDCInternalInv, List<IAEItemStack>> entries = new LinkedHashMap<>();

    public void postUpdate(ClientDCInternalInv entry, List<IAEItemStack> config) {
        entries.put(entry, config);
        refreshList();
    }

    @Override
    protected void refreshList() {
        lines.clear();
        String query = searchText.toLowerCase(Locale.ROOT);
        for (Map.Entry<ClientDCInternalInv, List<IAEItemStack>> entry : entries.entrySet()) {
            boolean found = entry.getKey().getName().toLowerCase().contains(query);
            for (IAEItemStack stack : entry.getValue()) {
                found |= itemStackMatchesSearchTerm(stack, query);
            }
            if (found) {
                lines.add(entry.getKey().getName());
            }
        }
    }

    private boolean itemStackMatchesSearchTerm(IAEItemStack stack, String searchTerm) {
        return Platform.getItemDisplayName(stack).toLowerCase(Locale.ROOT).contains(searchTerm);
    }
}
