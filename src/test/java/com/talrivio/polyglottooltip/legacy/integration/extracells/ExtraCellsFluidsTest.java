/*
 * Checks the extracells fluid terminal and widgets. The helper builds a terminal holding water and
 * lava and passes each character of the query to func_73869_a. shown lists the fluid names that
 * pass the filter, in the current language. The widget checks expect the zh_cn name, then the
 * English name behind §7, and the amount when the widget has one.
 */
package com.talrivio.polyglottooltip.legacy.integration.extracells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import extracells.gui.GuiTerminal;
import extracells.gui.widget.WidgetFluidTank;
import extracells.gui.widget.fluid.AbstractFluidWidget;
import extracells.gui.widget.fluid.WidgetFluidSlot;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class ExtraCellsFluidsTest {
    private static GuiTerminal terminal(String search) {
        GuiTerminal terminal = new GuiTerminal();
        terminal.postUpdate(Arrays.asList(new FluidStack(FluidRegistry.WATER, 1000), new FluidStack(FluidRegistry.LAVA, 1000)));
        search.chars().forEach(typed -> terminal.func_73869_a((char) typed, 0));
        return terminal;
    }

    @Test
    void terminalSearchRefreshAndTooltipsUseSecondaryNames(@TempDir File game) {
        ForgeClient client = ForgeClient.start(game, ExtraCellsIntegration.MODID);
        // The query 熔岩 is entered before any language change, and the terminal is made the open
        // screen.
        GuiTerminal open = terminal("熔岩");
        client.minecraft.field_71462_r = open;
        // Before the switch, 熔岩 matches nothing.
        assertEquals(Collections.emptyList(), open.shown());
        client.lang("zh_cn");
        // After the switch, the open terminal shows lava's zh_cn name without being typed into
        // again.
        assertEquals(Collections.singletonList("熔岩"), open.shown());
        // A terminal built after the switch finds lava by its English name.
        assertEquals(Collections.singletonList("熔岩"), terminal("lava").shown());

        WidgetFluidSlot slot = new WidgetFluidSlot();
        slot.setFluid(FluidRegistry.WATER);
        // The slot is given a fluid without an amount, so it shows no amount line.
        assertEquals(Arrays.asList("水", "§7Water"), slot.getToolTip(0, 0));
        assertEquals(Arrays.asList("水", "§7Water", "1000 mB"),
                new WidgetFluidTank(() -> new FluidStack(FluidRegistry.WATER, 1000)).getToolTip(0, 0));
        GuiScreen screen = new GuiScreen();
        // The empty anonymous subclass lets the abstract widget be built; its lines are then read
        // from the screen's hoveringText.
        new AbstractFluidWidget(screen, FluidRegistry.WATER) { }.drawTooltip(0, 0);
        assertEquals(Arrays.asList("水", "§7Water"), screen.hoveringText);
    }
}
