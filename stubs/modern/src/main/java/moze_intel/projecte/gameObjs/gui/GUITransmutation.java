// Stand-in for ProjectE's transmutation table screen.
package moze_intel.projecte.gameObjs.gui;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Holds the inventory and draws nothing, unlike ProjectE's transmutation screen.
 */
public class GUITransmutation extends Screen {
    private final TransmutationInventory inv;

    public GUITransmutation(TransmutationInventory inv) {
        super(Component.translatable("block.projecte.transmutation_table"));
        this.inv = inv;
    }
}
