// Stand-in for AE2 11's InterfaceRecord: a pattern provider's row in the interface terminal.
package appeng.client.gui.me.interfaceterminal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class InterfaceRecord {
    private final String searchName;
    private final List<ItemStack> inventory = new ArrayList<>();

    /**
     * Ignores serverId, slots and sortBy, all of which AE2's record keeps.
     */
    public InterfaceRecord(long serverId, int slots, long sortBy, Component name) {
        this.searchName = name.getString().toLowerCase(Locale.ROOT);
    }

    public String getSearchName() {
        return searchName;
    }

    public List<ItemStack> getInventory() {
        return inventory;
    }
}
