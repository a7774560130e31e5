/*
 * Checks that the appeng terminals search and label entries by secondary names. One client with
 * the integration's mod installed is shared by the class, and each test sets its own language
 * first. The terminal helper fills an item terminal with a diamond sword and stone, then passes it
 * the query one character at a time. shown reads back the display names of the entries that pass
 * the filter, so assertions compare names in the current game language.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import appeng.api.storage.data.IAEFluidStack;
import appeng.client.gui.implementations.GuiFluidInterfaceConfigurationTerminal;
import appeng.client.gui.implementations.GuiInterfaceConfigurationTerminal;
import appeng.client.gui.implementations.GuiInterfaceTerminal;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.me.ClientDCInternalFluidInv;
import appeng.client.me.ClientDCInternalInv;
import appeng.fluids.client.gui.GuiFluidTerminal;
import appeng.fluids.client.gui.GuiMEPortableFluidCell;
import appeng.fluids.client.gui.widgets.GuiFluidSlot;
import appeng.fluids.client.gui.widgets.GuiFluidTank;
import appeng.fluids.util.AEFluidStack;
import appeng.util.item.AEItemStack;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class Ae2IntegrationTest {
    @TempDir
    static File game;
    private static ForgeClient client;

    @BeforeAll
    static void start() {
        client = ForgeClient.start(game, Ae2Integration.MODID);
    }

    private static GuiMEMonitorable terminal(String search) {
        GuiMEMonitorable terminal = new GuiMEMonitorable();
        // Two items are posted so each search has one entry to keep and one to drop.
        terminal.postUpdate(Arrays.asList(AEItemStack.fromItemStack(ForgeClient.item("diamond_sword")),
                AEItemStack.fromItemStack(ForgeClient.item("stone"))));
        // Each character of the query goes to func_73869_a with 0 as the second argument, so the
        // filter sees the query built up one character at a time.
        search.chars().forEach(typed -> terminal.func_73869_a((char) typed, 0));
        return terminal;
    }

    private static List<String> shown(GuiMEMonitorable terminal) {
        // The names compared are those that func_82833_r returns for the remaining stacks.
        return terminal.shown().stream().map(stack -> stack.func_82833_r()).collect(Collectors.toList());
    }

    @Test
    void itemTerminalFindsSecondaryNamesAndScriptVariants() {
        client.lang("zh_cn");
        // In zh_cn, the English query "diamond" still finds the sword through its secondary name.
        assertEquals(Collections.singletonList("钻石剑"), shown(terminal("diamond")));
        // 鑽石 is the traditional-script form of 钻石, so a query in the other script still matches
        // the simplified name.
        assertEquals(Collections.singletonList("钻石剑"), shown(terminal("鑽石")));
    }

    @Test
    void languageSwitchRefiltersTheOpenTerminalWithFreshNames() {
        client.lang("en_us");
        // The query 钻石 is entered while the game is in en_us.
        GuiMEMonitorable terminal = terminal("钻石");
        // Only the terminal stored in client.minecraft.field_71462_r is expected to follow the
        // language switch below; nothing is typed afterwards.
        client.minecraft.field_71462_r = terminal;
        // Before the switch, 钻石 matches nothing.
        assertEquals(Collections.emptyList(), shown(terminal));
        client.lang("zh_cn");
        // After the switch, the same terminal shows 钻石剑 without the query being typed again.
        assertEquals(Collections.singletonList("钻石剑"), shown(terminal));
    }

    @Test
    void interfaceTerminalFindsLabelsBySecondaryName() {
        client.lang("zh_cn");
        GuiInterfaceTerminal terminal = new GuiInterfaceTerminal();
        // Entries are given by translation key, and "interface" must keep only the ME interface,
        // shown by its zh_cn name.
        terminal.postUpdate(new ClientDCInternalInv("tile.appliedenergistics2.interface"));
        terminal.postUpdate(new ClientDCInternalInv("tile.stone"));
        "interface".chars().forEach(typed -> terminal.func_73869_a((char) typed, 0));
        assertEquals(Collections.singletonList("ME接口"), terminal.shown());

        GuiInterfaceConfigurationTerminal config = new GuiInterfaceConfigurationTerminal();
        config.postUpdate(new ClientDCInternalInv("tile.appliedenergistics2.interface"), Collections.emptyList());
        // Only the stone entry holds a diamond sword in its configuration.
        config.postUpdate(new ClientDCInternalInv("tile.stone"),
                Collections.singletonList(AEItemStack.fromItemStack(ForgeClient.item("diamond_sword"))));
        "diamond".chars().forEach(typed -> config.func_73869_a((char) typed, 0));
        // "diamond" finds the entry through an item it holds, while the label shown is the entry's
        // own zh_cn name, 石头.
        assertEquals(Collections.singletonList("石头"), config.shown());

        GuiFluidInterfaceConfigurationTerminal fluids = new GuiFluidInterfaceConfigurationTerminal();
        fluids.postUpdate(1, new ClientDCInternalFluidInv("tile.appliedenergistics2.fluid_interface"));
        fluids.postUpdate(2, new ClientDCInternalFluidInv("tile.stone"));
        "fluid".chars().forEach(typed -> fluids.func_73869_a((char) typed, 0));
        // "fluid" keeps only the fluid interface out of entries 1 and 2.
        assertEquals(Collections.singletonList("ME流体接口"), fluids.shown());
    }

    @Test
    void fluidTerminalAndWidgetsShowSecondaryNames() {
        client.lang("zh_cn");
        IAEFluidStack water = AEFluidStack.fromFluidStack(new FluidStack(FluidRegistry.WATER, 1000));
        GuiFluidTerminal terminal = new GuiFluidTerminal();
        terminal.postUpdate(Collections.singletonList(water));
        // After func_191948_b(4, 4), hoveringText holds the lines for the single posted water
        // stack.
        terminal.func_191948_b(4, 4);
        // The zh_cn name comes first, the English name follows behind §7, then the amount.
        assertEquals(Arrays.asList("水", "§7Water", "1000 mB"), terminal.hoveringText);
        // The tank widget gives the same three lines joined by newlines.
        assertEquals("水\n§7Water\n1000 mB", new GuiFluidTank(slot -> water, 0).getMessage());
        // The slot widget has no amount line.
        assertEquals("水\n§7Water", new GuiFluidSlot(water).getMessage());
        GuiMEPortableFluidCell cell = new GuiMEPortableFluidCell();
        cell.postUpdate(Collections.singletonList(water));
        cell.func_191948_b(4, 4);
        // The portable fluid cell gives the same lines as the fluid terminal.
        assertEquals(Arrays.asList("水", "§7Water", "1000 mB"), cell.hoveringText);
    }
}
