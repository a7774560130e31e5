/*
 * Checks that a ModularUI fluid slot's tooltip lists the fluid name, then the §7 Chinese name,
 * then the amount.
 */
package com.talrivio.polyglottooltip.legacy.integration.modularui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cleanroommc.modularui.screen.RichTooltip;
import com.cleanroommc.modularui.widgets.slot.FluidSlot;
import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;
import java.util.Arrays;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModularUiFluidSlotTest {
    @TempDir
    File game;

    @Test
    void fluidSlotTooltipShowsTheSecondaryNameUnderTheFluidName() {
        // The returned client is not kept; the test only needs the game started.
        ModsClient.start(game);
        RichTooltip tooltip = new RichTooltip();

        // The slot takes a supplier, so the stack is only fetched when the tooltip is built.
        new FluidSlot(() -> new FluidStack(FluidRegistry.WATER, 1000)).addToolTip(tooltip);

        assertEquals(Arrays.asList("Water", "§7水", "1000 mB"), tooltip.getLines());
    }
}
