/*
 * Resolves the secondary-language names of a Mekanism gas stack for both tooltips and search. The
 * gas's shown name and the current language's rendering of its key go to FluidSecondaryNames,
 * which picks names from the secondary dictionaries. append runs this through IngredientTooltips
 * with the guard MekanismIntegration publishes. searchNames and namesOf are reached from
 * MekanismGasNames after its class-name check.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.List;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;

import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/** Secondary names for Mekanism gases, shared by tooltips and search. */
public final class MekanismGasTooltip {

    private MekanismGasTooltip() {}

    public static void append(GasStack stack, List<String> lines) {
        IngredientTooltips.append(MekanismIntegration.active, lines, () -> names(stack));
    }

    static List<String> searchNames(Object stack) {
        return namesOf(stack).names();
    }

    /**
     * The cast relies on the caller having already matched the class name, as
     * MekanismGasNames.isGas does.
     */
    static SecondaryNames namesOf(Object stack) {
        return names((GasStack) stack);
    }

    static SecondaryNames names(GasStack stack) {
        // A null stack, or a stack without a gas, yields the empty names.
        Gas gas = stack == null ? null : stack.getGas();
        if (gas == null) {
            return SecondaryNames.EMPTY;
        }
        String key = gas.getUnlocalizedName();
        String actual = plain(gas.getLocalizedName());
        // The shown name is compared against the current language's translation of the key.
        String expected = plain(I18n.func_74838_a(key));
        return FluidSecondaryNames.displayed(actual,
                FluidSecondaryNames.resolve(key, actual, expected, SecondaryLanguages.dictionaries()));
    }

    private static String plain(String text) {
        return text == null ? null : TextFormatting.func_110646_a(text).trim();
    }
}
