/*
 * Hovers Mekanism tiered blocks, a factory, a fluid tank and a balloon, and renders the gas
 * tooltip from Mekanism's JEI plugin. Each result must show the English name followed by a §7
 * Chinese name line.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;
import java.util.Arrays;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.client.jei.gas.GasStackRenderer;
import mekanism.common.item.ItemBalloon;
import mekanism.common.item.ItemBlockEnergyCube;
import mekanism.common.item.ItemBlockGasTank;
import mekanism.common.item.ItemBlockMachine;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class MekanismNamesTest {
    @TempDir
    File game;

    @Test
    void tieredItemsAndTheJeiGasTooltipShowSecondaryNames() {
        ForgeClient client = ModsClient.start(game);
        // One block backs every item block below; the item class, damage value and tag decide
        // which name is expected.
        Block block = new Block().func_149663_c("MachineBlock");
        ItemStack factory = new ItemStack(new ItemBlockMachine(block), 1, 0);
        // The factory gets a tag with recipeType 0 before it is hovered, and that stack is
        // expected to be named the smelting factory.
        factory.func_77982_d(new NBTTagCompound());
        factory.func_77978_p().func_74768_a("recipeType", 0);

        assertEquals(Arrays.asList("Basic Gas Tank", "§7基础储气罐"), client.hover(new ItemStack(new ItemBlockGasTank(block))));
        assertEquals(Arrays.asList("Basic Energy Cube", "§7基础能量立方"), client.hover(new ItemStack(new ItemBlockEnergyCube(block))));
        assertEquals(Arrays.asList("Basic Smelting Factory", "§7基础冶炼工厂"), client.hover(factory));
        // The same machine item with damage 1 and no tag is expected to be a fluid tank rather
        // than the factory.
        assertEquals(Arrays.asList("Basic Fluid Tank", "§7基础流体储罐"), client.hover(new ItemStack(new ItemBlockMachine(block), 1, 1)));
        // The expected Chinese name keeps a space between its two words.
        assertEquals(Arrays.asList("Red Balloon", "§7红色 气球"), client.hover(new ItemStack(new ItemBalloon())));
        // The gas tooltip is built straight from the renderer with a null flag, with no JEI search
        // involved, and must still get the grey line.
        assertEquals(Arrays.asList("Hydrogen", "§7氢气"),
                new GasStackRenderer().getTooltip(client.minecraft, new GasStack(new Gas("hydrogen"), 1000), null));
    }
}
