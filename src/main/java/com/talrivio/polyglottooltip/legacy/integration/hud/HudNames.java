/*
 * Resolves what a HUD points at into secondary names. A block backed by a registered fluid is
 * named through that fluid, any other block through the supplied item stack, and an entity through
 * its registry-based translation key. Fluid and entity names both pass through the private names
 * helper, which applies the configured display languages and always-show flag.
 */
package com.talrivio.polyglottooltip.legacy.integration.hud;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.Settings;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

/** Resolves the blocks, fluids and entities shown in a HUD into secondary names. */
public final class HudNames {
    private HudNames() {
    }

    public static SecondaryNames block(Block block, Supplier<ItemStack> pickedStack) {
        // The supplier is called only when the block has no fluid, so no picked stack is built for
        // fluid blocks; a null block skips the fluid lookup and falls through to the stack.
        Fluid fluid = block == null ? null : FluidRegistry.lookupFluidForBlock(block);
        if (fluid != null) {
            FluidStack stack = new FluidStack(fluid, Fluid.BUCKET_VOLUME);
            return names(plain(stack.getLocalizedName()), FluidSecondaryNames.of(stack));
        }
        return ItemNames.of(pickedStack.get());
    }

    public static SecondaryNames entity(Entity entity) {
        if (entity == null || entity.func_145818_k_()) return SecondaryNames.EMPTY;

        String registryName = EntityList.func_75621_b(entity);
        if (registryName == null) return SecondaryNames.EMPTY;
        // The key is entity.<registry name>.name. Its native translation and the entity's
        // displayed name are both passed with the key so the resolver can compare them.
        String translationKey = "entity." + registryName + ".name";
        String actualName = plain(entity.func_70005_c_());
        String nativeName = plain(I18n.func_74838_a(translationKey));
        return names(actualName, FluidSecondaryNames.resolve(translationKey, actualName, nativeName,
                SecondaryLanguages.dictionaries()));
    }

    private static SecondaryNames names(String primary, Map<String, String> dictionary) {
        Settings settings = Config.settings();
        return SecondaryNames.of(primary, settings.displayLanguages(), dictionary, settings.alwaysShow(),
                SecondaryLanguages.currentLanguage());
    }

    private static String plain(String text) {
        return text == null ? null : TextFormatting.func_110646_a(text).trim();
    }
}
