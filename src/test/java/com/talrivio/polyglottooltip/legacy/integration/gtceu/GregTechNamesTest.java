/*
 * Checks that gregtech material items and fluids get zh_cn secondary names. One iron material is
 * reused for a dust, a frame, a tool, an ore, a fluid pipe and a liquid. The expected zh_cn lines
 * join the material with the prefix or kind, as in 铁 plus 粉 for the dust. Item names are checked
 * through the tooltip, and fluid names through the hoveringText of a tank widget and a phantom
 * widget.
 */
package com.talrivio.polyglottooltip.legacy.integration.gtceu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import gregtech.api.fluids.GTFluid;
import gregtech.api.gui.widgets.PhantomFluidWidget;
import gregtech.api.gui.widgets.TankWidget;
import gregtech.api.items.materialitem.MetaPrefixItem;
import gregtech.api.items.toolitem.ItemGTTool;
import gregtech.api.pipenet.block.material.ItemBlockMaterialPipe;
import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;
import gregtech.api.unification.ore.StoneType;
import gregtech.common.blocks.BlockFrame;
import gregtech.common.blocks.BlockOre;
import gregtech.common.blocks.MaterialItemBlock;
import gregtech.common.blocks.OreItemBlock;
import gregtech.common.pipelike.fluidpipe.BlockFluidPipe;

import java.io.File;
import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class GregTechNamesTest {
    @TempDir
    File game;

    @Test
    void prefixItemsOresFramesPipesToolsAndMaterialFluidsInTankAndPhantomWidgetsShowSecondaryNames() {
        // ModsClient.start writes zh_cn as the only display language, so each item shows exactly
        // one secondary line.
        ForgeClient client = ModsClient.start(game, "gregtech");
        Material iron = new Material("iron");
        // The fluid carries the material and the translation key gregtech.fluid.liquid_generic,
        // from which the expected Liquid Iron and 液态铁 are built.
        FluidStack liquidIron = new FluidStack(new GTFluid.GTMaterialFluid("iron", iron, "gregtech.fluid.liquid_generic"), 144);
        TankWidget tank = new TankWidget(() -> liquidIron);
        PhantomFluidWidget phantom = new PhantomFluidWidget(() -> liquidIron);

        // Both widgets draw their foreground here, and their hoveringText is only checked at the
        // end.
        tank.drawInForeground(0, 0);
        phantom.drawInForeground(0, 0);

        assertEquals(Arrays.asList("Iron Dust", "§7铁粉"), client.hover(new ItemStack(new MetaPrefixItem(OrePrefix.dust, iron))));
        // Items looked up by registry name with damage 1 and 2 are named too, not only those built
        // from a material.
        assertEquals(Arrays.asList("Polyethylene Pulp", "§7聚乙烯浆"), client.hover("gregtech:meta_dust@1"));
        assertEquals(Arrays.asList("Wood Pulp", "§7木浆"), client.hover("gregtech:meta_dust@2"));
        assertEquals(Arrays.asList("Iron Frame Box", "§7铁框架"),
                client.hover(new ItemStack(new MaterialItemBlock(new BlockFrame(iron), OrePrefix.frameGt))));
        assertEquals(Arrays.asList("Iron Wrench", "§7铁扳手"), client.hover(new ItemStack(new ItemGTTool("wrench", iron))));
        assertEquals(Arrays.asList("Iron Ore", "§7铁矿石"),
                client.hover(new ItemStack(new OreItemBlock(new BlockOre(iron, new StoneType(OrePrefix.ore))))));
        // The ore looked up by registry name must give the same lines as the one built from
        // BlockOre.
        assertEquals(Arrays.asList("Iron Ore", "§7铁矿石"), client.hover("gregtech:ore_iron_0"));
        // The pipe's zh_cn name carries the size word 中型 where the English name has Normal.
        assertEquals(Arrays.asList("Normal Iron Fluid Pipe", "§7中型铁流体管道"),
                client.hover(new ItemStack(new ItemBlockMaterialPipe(new BlockFluidPipe(OrePrefix.pipeNormalFluid, iron)))));
        // The tank adds its amount in L, while the phantom widget below has no amount line.
        assertEquals(Arrays.asList("Liquid Iron", "§7液态铁", "144 L"), tank.hoveringText);
        assertEquals(Arrays.asList("Liquid Iron", "§7液态铁"), phantom.hoveringText);
    }
}
