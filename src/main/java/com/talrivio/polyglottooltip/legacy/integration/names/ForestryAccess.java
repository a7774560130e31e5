/*
 * Gathers, by direct calls into Forestry's API, the raw facts that name resolvers need. These are
 * the type name of a fluid container item; the kind, type and fireproof flag of a wooden block;
 * and the type name and primary species key of a tree, butterfly or bee. Each method returns null
 * when the stack is not of the expected kind, and the class holds no state and cannot be
 * instantiated.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.arboriculture.EnumForestryWoodType;
import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.IWoodType;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.IIndividual;
import forestry.api.lepidopterology.ButterflyManager;
import forestry.api.lepidopterology.EnumFlutterType;
import forestry.arboriculture.IWoodTyped;
import forestry.core.items.ItemFluidContainerForestry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * Reads Forestry item data (fluid containers, woods, genetic individuals) through Forestry's classes.
 */
final class ForestryAccess {

    private ForestryAccess() {
    }

    static String containerType(Item item) {
        return item instanceof ItemFluidContainerForestry
            ? ((ItemFluidContainerForestry) item).getType().getName() : null;
    }

    static ForestryWoodNameResolver.Wood wood(ItemStack stack) {
        Item item = stack.func_77973_b();
        // Only item blocks are considered; any other item leaves block null, which then fails the
        // IWoodTyped check.
        Block block = item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : null;
        if (!(block instanceof IWoodTyped)) return null;
        IWoodTyped wood = (IWoodTyped) block;
        IWoodType type = wood.getWoodType(stack.func_77960_j());
        // Only EnumForestryWoodType constants are named; other IWoodType implementations give
        // null.
        if (!(type instanceof EnumForestryWoodType)) return null;
        return new ForestryWoodNameResolver.Wood(wood.getBlockKind().toString(), type.toString(),
            wood.isFireproof());
    }

    static String[] genetic(ItemStack stack, String group) {
        if (!stack.func_77942_o()) return null;
        // Any group string other than trees, butterflies or bees returns null.
        switch (group) {
            case "trees": {
                EnumGermlingType type = TreeManager.treeRoot.getType(stack);
                return genetic(type == null ? null : type.getName(), TreeManager.treeRoot.getMember(stack));
            }
            case "butterflies": {
                EnumFlutterType type = ButterflyManager.butterflyRoot.getType(stack);
                return genetic(type == null ? null : type.getName(), ButterflyManager.butterflyRoot.getMember(stack));
            }
            case "bees": {
                EnumBeeType type = BeeManager.beeRoot.getType(stack);
                return genetic(type == null ? null : type.getName(), BeeManager.beeRoot.getMember(stack));
            }
            default:
                return null;
        }
    }

    private static String[] genetic(String type, IIndividual individual) {
        // Returns the two-element array {type name, primary species unlocalized name}, or null
        // when either the type or the individual is missing.
        return type != null && individual != null
            ? new String[]{type, individual.getGenome().getPrimary().getUnlocalizedName()} : null;
    }
}
