/*
 * Checks that ProjectE's transmutation search finds known items by a secondary name, and that the
 * open screen refilters when the display languages change. With en_us alone the zh_cn filter shows
 * nothing. Once zh_cn is added, stone appears without another updateClientTargets call.
 */
package com.talrivio.polyglottooltip.integration.projecte;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.ModernClient;

import java.util.List;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.gameObjs.gui.GUITransmutation;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ProjectESearchTest {
    @Test
    void transmutationSearchMatchesSecondaryNamesAndTheOpenScreenRefilters() {
        ModernClient.use("en_us");
        TransmutationInventory inventory = new TransmutationInventory();
        inventory.knowledge.add(new ItemInfo(Items.STONE));
        inventory.filter = "石头";
        // The screen is opened on this inventory before the first update, so the later language
        // change has an open screen to refilter.
        ModernClient.get().minecraft().setScreen(new GUITransmutation(inventory));
        inventory.updateClientTargets(false);
        assertEquals(List.of(), inventory.shown);
        ModernClient.use("en_us", "zh_cn");
        assertEquals(List.of(new ItemInfo(Items.STONE)), inventory.shown);
    }
}
