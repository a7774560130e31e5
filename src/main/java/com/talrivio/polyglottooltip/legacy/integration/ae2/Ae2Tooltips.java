/*
 * Adds secondary-language names to AE2 fluid tooltips, fluid messages and label search text. Each
 * method checks its input, then hands the primary name and a supplier of secondary names to a
 * shared helper or to the guard. The names are only computed inside that helper, not up front.
 * Label search text goes into the same cache as item search text.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2;

import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.KeyedNames;
import com.talrivio.polyglottooltip.legacy.mixin.ae2.Ae2LabelKeyAccessor;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fluids.FluidStack;

public final class Ae2Tooltips {

    private Ae2Tooltips() {}

    public static List<String> fluidLines(List<String> lines, FluidStack stack) {
        // A stack without a fluid has no names to add, so the lines are returned as they came in.
        if (stack == null || stack.getFluid() == null) return lines;
        // The localized fluid name serves as the primary name that the secondary names are set
        // against.
        return IngredientTooltips.withNames(Ae2Integration.active, lines,
            stack.getLocalizedName(), () -> FluidSecondaryNames.names(stack));
    }

    public static String fluidMessage(FluidStack stack, String name) {
        if (stack == null || stack.getFluid() == null) return name;
        return IngredientTooltips.message(Ae2Integration.active, name,
            () -> FluidSecondaryNames.names(stack));
    }

    /** Adds the names found under the entry's unlocalized key to its search text. */
    public static String labelSearchText(Object entry, String name) {
        IntegrationGuard guard = Ae2Integration.active;
        // Entries that do not expose an unlocalized key keep their plain name.
        if (guard == null || name == null || !(entry instanceof Ae2LabelKeyAccessor)) return name;
        return guard.call(() -> {
            String key = ((Ae2LabelKeyAccessor) entry).polyglot$unlocalizedName();
            if (key == null) return name;
            // Both key forms are tried, for example key "x.y" yields the lookups "x.y.name" and
            // "x.y".
            return Ae2Search.TEXT.text(name,
                KeyedNames.of(name, Arrays.asList(key + ".name", key)));
        }, name);
    }
}
