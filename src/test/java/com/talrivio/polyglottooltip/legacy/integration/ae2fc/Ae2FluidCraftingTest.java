/*
 * Checks that the fluid crafting add-on's fluid drop, fluid packet, tank handler and gas drop show
 * a secondary name under the zh_cn name. The first three each wrap the same water stack. All of
 * them must give the zh_cn name, the English name behind §7 and the amount. The gas drop follows,
 * using a hydrogen gas registered in the test.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2fc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import appeng.fluids.util.AEFluidStack;
import appeng.util.item.AEItemStack;

import com.glodblock.github.client.GuiFluidPatternEncoder;
import com.glodblock.github.common.item.ItemFluidDrop;
import com.glodblock.github.common.item.ItemFluidPacket;
import com.glodblock.github.common.item.ItemGasDrop;
import com.glodblock.github.handler.TankMouseHandler;
import com.glodblock.github.util.UtilClient;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasRegistry;
import mekanism.api.gas.GasStack;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class Ae2FluidCraftingTest {
    @Test
    void dropPacketAndTankTooltipsShowTheFluidOrGasSecondaryNames(@TempDir File game) {
        ForgeClient.start(game, Ae2FluidCraftingIntegration.MODID).lang("zh_cn");
        FluidStack water = new FluidStack(FluidRegistry.WATER, 1000);
        // One expected list serves the drop, the packet and the tank, since each wraps the same
        // 1000 mB of water.
        List<String> expected = Arrays.asList("水", "§7Water", "1000 mB");

        GuiContainer terminal = new GuiContainer();
        // The check reads terminal.hoveringText right after rendererFluid has run.
        UtilClient.rendererFluid(terminal, AEItemStack.fromItemStack(ItemFluidDrop.newStack(water)), 0, 0, true);
        assertEquals(expected, terminal.hoveringText);
        assertEquals(expected, new GuiFluidPatternEncoder().func_191927_a(ItemFluidPacket.newStack(water)));
        assertEquals(expected, new TankMouseHandler(slot -> AEFluidStack.fromFluidStack(water), 0).getTooltip());

        // The gas is registered before it is wrapped, so GasRegistry knows it when the drop is
        // named.
        GasStack hydrogen = new GasStack(GasRegistry.register(new Gas("hydrogen")), 1000);
        UtilClient.rendererGas(terminal, AEItemStack.fromItemStack(ItemGasDrop.newStack(hydrogen)), 0, 0, true);
        // The same terminal is reused, and its hoveringText now holds the gas lines.
        assertEquals(Arrays.asList("氢气", "§7Hydrogen", "1000 mB"), terminal.hoveringText);
    }
}
