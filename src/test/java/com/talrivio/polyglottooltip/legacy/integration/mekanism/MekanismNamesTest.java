package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;
import java.util.Arrays;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.client.jei.gas.GasStackRenderer;
import mekanism.common.item.ItemBlockGasTank;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class MekanismNamesTest {
    @TempDir
    File game;

    @Test
    void gasTankAndJeiGasTooltipShowSecondaryNames() {
        ForgeClient client = ModsClient.start(game);
        ItemStack tank = new ItemStack(new ItemBlockGasTank(new Block().func_149663_c("GasTank")));

        assertEquals(Arrays.asList("Basic Gas Tank", "§7基础储气罐"), client.hover(tank));
        assertEquals(Arrays.asList("Hydrogen", "§7氢气"),
                new GasStackRenderer().getTooltip(client.minecraft, new GasStack(new Gas("hydrogen"), 1000), null));
    }
}
