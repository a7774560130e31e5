/*
 * Drives the Mekanism Energistics gas terminal and its interface configuration terminal with zh_cn
 * as the language. Typing an English fragment must find hydrogen, which is shown by its Chinese
 * name. Tooltips and slot messages must put the §7 English name between the Chinese name and the
 * amount.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mekeng.github.client.gui.GuiGasInterfaceConfigurationTerminal;
import com.mekeng.github.client.gui.GuiGasTerminal;
import com.mekeng.github.client.slots.SlotGas;
import com.mekeng.github.client.slots.SlotGasTank;
import com.mekeng.github.common.me.data.IAEGasStack;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class MekanismEnergisticsGasesTest {
    @Test
    void gasTerminalsSearchAndShowSecondaryNames(@TempDir File game) {
        ForgeClient.start(game, MekanismEnergisticsIntegration.MODID).lang("zh_cn");
        GasStack hydrogen = new GasStack(new Gas("hydrogen"), 1000);

        GuiGasTerminal terminal = new GuiGasTerminal();
        // The gas stack is passed as a lambda, so IAEGasStack has a single abstract method here,
        // and it returns the hydrogen stack.
        terminal.postUpdate(Collections.<IAEGasStack>singletonList(() -> hydrogen));
        "hydro".chars().forEach(typed -> terminal.func_73869_a((char) typed, 0));
        // The shown name is Chinese, so the typed hydro can only match through the English
        // secondary name.
        assertEquals(Collections.singletonList("氢气"), terminal.shown());
        terminal.func_191948_b(0, 0);
        assertEquals(Arrays.asList("氢气", "§7Hydrogen", "1000 mB"), terminal.hoveringText);

        GuiGasInterfaceConfigurationTerminal config = new GuiGasInterfaceConfigurationTerminal();
        config.postUpdate("Electrolytic Separator", Collections.singletonList(hydrogen));
        "hydro".chars().forEach(typed -> config.func_73869_a((char) typed, 0));
        // The configuration terminal lists the machine name "Electrolytic Separator", which is
        // found by the gas it holds.
        assertEquals(Collections.singletonList("Electrolytic Separator"), config.shown());
        assertEquals("氢气\n§7Hydrogen\n1000 mB", new SlotGas(hydrogen).getMessage());
        // A tank message adds the capacity after the amount, as in 1000 / 16000 mB, and the
        // secondary line still comes before it.
        assertEquals("氢气\n§7Hydrogen\n1000 / 16000 mB", new SlotGasTank(hydrogen, 16000).getMessage());
    }
}
