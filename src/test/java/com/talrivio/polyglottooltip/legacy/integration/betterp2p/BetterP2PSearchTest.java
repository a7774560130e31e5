/*
 * Checks that the tunnel-type filter of the P2P screen matches a tunnel by its type's secondary
 * name: in zh_cn, a tunnel built from an appeng part item must pass the English query "fluid".
 */
package com.talrivio.polyglottooltip.legacy.integration.betterp2p;

import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.items.parts.ItemPart;

import com.projecturanus.betterp2p.client.gui.Filter;
import com.projecturanus.betterp2p.client.gui.InfoWrapper;
import com.projecturanus.betterp2p.util.p2p.TunnelInfo;

import java.io.File;
import java.util.Collections;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class BetterP2PSearchTest {
    @Test
    void typeFilterMatchesTheTunnelTypeBySecondaryName(@TempDir File game) {
        ForgeClient.start(game, BetterP2PIntegration.MODID).lang("zh_cn");
        // The tunnel comes from an ItemPart stack of size 1 with damage 463.
        TunnelInfo fluids = new TunnelInfo(new ItemStack(new ItemPart(), 1, 463));
        // If the filter rejects the tunnel, the assertion message is the tunnel's display name.
        assertTrue(Filter.TYPE.invoke(new InfoWrapper(fluids, true, (short) 1), Collections.singletonList("fluid")),
                fluids.getDispName());
    }
}
