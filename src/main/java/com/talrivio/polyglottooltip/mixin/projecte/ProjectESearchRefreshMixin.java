/*
 * Lets a search refresh redo the transmutation screen's filtering by asking its inventory to
 * recompute client targets; while the inventory field is null, nothing happens.
 */
package com.talrivio.polyglottooltip.mixin.projecte;

import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(
    targets = "moze_intel.projecte.gameObjs.gui.GUITransmutation",
    remap = false
)
public abstract class ProjectESearchRefreshMixin implements SearchScreenRefresh.Refreshable {
    @Shadow
    private TransmutationInventory inv;

    @Override
    public void polyglot$refreshSearch() {
        if (this.inv != null) {
            this.inv.updateClientTargets(false);
        }
    }
}
