// The stand-in mods' part in starting (not a stand-in for one class): what Forestry, IndustrialCraft 2,
// ForgeMultipart, ExtraCells, Tinkers' Construct, Applied Energistics 2, Thermal Dynamics, Chisels & Bits, Guide-API,
// Reliquary and LibVulpes register in the game when they load: their items, and IC2's translations and Forestry's
// bee root.
package standin.mods;

import amerifrance.guideapi.api.impl.Book;
import amerifrance.guideapi.item.ItemGuideBook;
import appeng.items.misc.ItemPaintBall;
import appeng.items.parts.ItemFacade;
import appeng.items.parts.ItemPart;
import codechicken.microblock.ItemMicroPart;
import cofh.thermaldynamics.block.ItemBlockDuct;
import extracells.item.ItemFluidPattern;
import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.genetics.BeeRoot;
import forestry.apiculture.items.ItemBeeGE;
import forestry.arboriculture.blocks.BlockForestryPlank;
import forestry.arboriculture.items.ItemBlockWood;
import forestry.core.items.EnumContainerType;
import forestry.core.items.ItemFluidContainerForestry;
import ic2.core.init.Localization;
import ic2.core.item.ItemIC2;
import mod.chiselsandbits.items.ItemChiseledBit;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import slimeknights.tconstruct.library.tools.Pattern;
import slimeknights.tconstruct.library.tools.ToolPart;
import xreliquary.items.ItemBase;
import zmaster587.libVulpes.api.material.AllowedProducts;
import zmaster587.libVulpes.api.material.Material;
import zmaster587.libVulpes.block.BlockOre;
import zmaster587.libVulpes.items.ItemOre;
import zmaster587.libVulpes.items.ItemOreProduct;

public final class ModItemsA {
    /** The mod ids this class registers content for. */
    public static final String[] MODS = {"forestry", "ic2", "microblockcbe", "extracells", "tconstruct",
            "appliedenergistics2", "thermaldynamics", "chiselsandbits", "guideapi", "xreliquary", "libvulpes"};

    private ModItemsA() {
    }

    /** Registers the content of the mod, if it is one of {@link #MODS}, as the game starts (after Minecraft is constructed). */
    public static void register(String modid) {
        switch (modid) {
            case "forestry":
                FluidRegistry.registerFluid(new Fluid("for.honey"));
                BeeManager.beeRoot = new BeeRoot();
                Item.register("forestry:can", new ItemFluidContainerForestry(EnumContainerType.CAN));
                Item.register("forestry:planks.fireproof.0", new ItemBlockWood(new BlockForestryPlank(true)));
                Item.register("forestry:bee_drone_ge", new ItemBeeGE(EnumBeeType.DRONE));
                break;
            case "ic2":
                Localization.preInit();
                Item.register("ic2:forge_hammer", new ItemIC2("forge_hammer"));
                break;
            case "microblockcbe":
                Item.register("microblockcbe:microblock", new ItemMicroPart());
                break;
            case "extracells":
                Item.register("extracells:pattern.fluid", new ItemFluidPattern());
                break;
            case "tconstruct":
                Item.register("tconstruct:pick_head", new ToolPart().func_77655_b("tconstruct.pick_head"));
                Item.register("tconstruct:pattern", new Pattern().func_77655_b("tconstruct.pattern"));
                break;
            case "appliedenergistics2":
                Item.register("appliedenergistics2:facade", new ItemFacade().func_77655_b("appliedenergistics2.facade"));
                Item.register("appliedenergistics2:part", new ItemPart().func_77655_b("appliedenergistics2.multi_part"));
                Item.register("appliedenergistics2:paint_ball", new ItemPaintBall().func_77655_b("appliedenergistics2.paint_ball"));
                break;
            case "thermaldynamics":
                Item.register("thermaldynamics:duct", new ItemBlockDuct(new Block().func_149663_c("thermaldynamics.duct")));
                break;
            case "chiselsandbits":
                Item.register("chiselsandbits:block_bit", new ItemChiseledBit());
                break;
            case "guideapi":
                Item.register("guideapi:handbook", new ItemGuideBook(new Book("guideapi.book.handbook")));
                break;
            case "xreliquary":
                Item.register("xreliquary:handgun", new ItemBase("handgun"));
                break;
            case "libvulpes":
                Item.register("libvulpes:productingot", new ItemOreProduct("ingot").registerItem(0, new Material("copper")));
                Item.register("libvulpes:productdust", new ItemOreProduct("dust").registerItem(0, new Material("copper")));
                Item.register("libvulpes:ore0", new ItemOre(new BlockOre(AllowedProducts.ORE, new Material("copper"))));
                break;
            default:
                break;
        }
    }
}
