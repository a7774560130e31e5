/*
 * Recognizes GregTech item and fluid stacks and rebuilds the GregTechName recipe behind each,
 * reading prefix and material through GregTech's API or, for three accessors, reflection. accepts
 * screens items by class; item and fluid then pick a recipe per kind, and both item's ore branch
 * and fluid test candidate recipes against the shown primary text. Failed reflective calls are
 * rethrown as IllegalStateException.
 */
package com.talrivio.polyglottooltip.legacy.integration.gtceu;

import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import gregtech.api.fluids.GTFluid;
import gregtech.api.items.materialitem.MetaPrefixItem;
import gregtech.api.items.toolitem.IGTTool;
import gregtech.api.pipenet.block.material.BlockMaterialPipe;
import gregtech.api.pipenet.block.material.ItemBlockMaterialPipe;
import gregtech.api.unification.OreDictUnifier;
import gregtech.api.unification.material.Material;
import gregtech.api.unification.material.properties.PropertyKey;
import gregtech.api.unification.ore.OrePrefix;
import gregtech.api.unification.ore.StoneType;
import gregtech.api.unification.stack.UnificationEntry;
import gregtech.common.blocks.BlockCompressed;
import gregtech.common.blocks.BlockFrame;
import gregtech.common.blocks.BlockMaterialBase;
import gregtech.common.blocks.BlockOre;
import gregtech.common.blocks.MaterialItemBlock;
import gregtech.common.blocks.OreItemBlock;

import java.lang.reflect.Method;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * GregTech type checks and name key extraction.
 */
final class GregTechStacks {
    private GregTechStacks() {}

    static boolean accepts(Item item) {
        return item instanceof MetaPrefixItem
                || item instanceof OreItemBlock
                || item instanceof MaterialItemBlock
                || item instanceof ItemBlockMaterialPipe
                || item instanceof IGTTool;
    }

    /** {@code actual} decides between an ore's unified name and its block's own name. */
    static GregTechName item(ItemStack stack, String actual) {
        Item item = stack.func_77973_b();
        // Prefix items expose prefix and material only through reflected methods; a null from
        // either makes the private prefix helper return null.
        if (item instanceof MetaPrefixItem) {
            return prefix(
                    (OrePrefix) invoke(ItemMethods.PREFIX, item), (Material) invoke(ItemMethods.MATERIAL, item, stack));
        }
        if (item instanceof IGTTool) {
            Material material = (Material) invoke(ItemMethods.TOOL_MATERIAL, item, stack);
            // The tool's template key is the item's own translation key and the material name
            // fills it; without a material there is no name.
            return material == null ? null : GregTechName.tool(item.func_77658_a(), material.getUnlocalizedName());
        }

        // The remaining kinds are block items, so the cast reaches the block that carries prefix
        // and material.
        Block block = ((ItemBlock) item).func_179223_d();
        if (item instanceof OreItemBlock && block instanceof BlockOre) {
            UnificationEntry unification = OreDictUnifier.getUnificationEntry(stack);
            GregTechName resolved =
                    unification == null ? null : prefix(unification.orePrefix, unification.material);
            // The unified name is kept only when it reproduces the shown text; otherwise the ore
            // is named from its stone type's processing prefix and the ore's own material.
            if (resolved != null && resolved.matches(actual, GregTechName.PRIMARY)) {
                return resolved;
            }

            BlockOre ore = (BlockOre) block;
            StoneType stone = ore.func_176203_a(stack.func_77952_i()).func_177229_b(ore.STONE_TYPE);
            return prefix(stone.processingPrefix, ore.material);
        }
        if (item instanceof MaterialItemBlock && (block instanceof BlockCompressed || block instanceof BlockFrame)) {
            // Frames use the frameGt prefix and compressed blocks the plain block prefix; both
            // read the material from the stack.
            return prefix(block instanceof BlockFrame ? OrePrefix.frameGt : OrePrefix.block,
                    ((BlockMaterialBase) block).getGtMaterial(stack));
        }
        if (item instanceof ItemBlockMaterialPipe && block instanceof BlockMaterialPipe) {
            BlockMaterialPipe<?, ?, ?> pipe = (BlockMaterialPipe<?, ?, ?>) block;
            return prefix(pipe.getPrefix(), pipe.getItemMaterial(stack));
        }
        // An accepted item whose block matches none of these pairs gets no name.
        return null;
    }

    private static GregTechName prefix(OrePrefix prefix, Material material) {
        // The polymer flag makes GregTechName.prefix try a polymer-specific template first.
        return prefix == null || material == null
                ? null
                : GregTechName.prefix(material.getUnlocalizedName(), prefix.name(),
                        material.hasProperty(PropertyKey.POLYMER));
    }

    static Function<SecondaryDictionary, String> fluid(FluidStack stack, String actual) {
        // Only GregTech material fluids are handled; null tells the caller no GregTech name
        // applies.
        if (!(stack.getFluid() instanceof GTFluid.GTMaterialFluid)) {
            return null;
        }
        TextComponentTranslation root = ((GTFluid.GTMaterialFluid) stack.getFluid()).toTextComponentTranslation();
        GregTechName name = language -> GregTechName.fluid(root, language);
        // The check runs once against the primary language; the returned function then renders the
        // same recipe from any dictionary.
        return name.matches(actual, GregTechName.PRIMARY) ? dictionary -> name.translate(dictionary::get) : null;
    }

    /**
     * Holding the lookups in a nested class defers them until one of its fields is first read,
     * which happens only for prefix items and tools.
     */
    private static final class ItemMethods {
        static final Method PREFIX =
                ReflectionHelper.findMethod(MetaPrefixItem.class, "getOrePrefix", null, new Class<?>[0]);
        static final Method MATERIAL =
                ReflectionHelper.findMethod(MetaPrefixItem.class, "getMaterial", null, new Class<?>[]{ItemStack.class});
        static final Method TOOL_MATERIAL =
                ReflectionHelper.findMethod(IGTTool.class, "getToolMaterial", null, new Class<?>[]{ItemStack.class});
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            // InvocationTargetException is a ReflectiveOperationException, so exceptions thrown by
            // the GregTech method itself are wrapped here too.
            return method.invoke(target, arguments);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Could not call " + method, error);
        }
    }
}
