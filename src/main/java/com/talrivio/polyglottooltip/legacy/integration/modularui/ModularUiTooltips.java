/*
 * Adds second-language fluid names to a ModularUI2 RichTooltip. appendFluidNames checks that the
 * integration has started and the inputs are usable, then inside the guard fetches the fluid's
 * secondary names, drops those matching the shown name and appends the rest with the configured
 * prefix.
 */
package com.talrivio.polyglottooltip.legacy.integration.modularui;

import com.cleanroommc.modularui.screen.RichTooltip;
import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.TooltipLines;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fluids.FluidStack;

/** ModularUI2の独自RichTooltipへ第二言語の流体名を追加する。 */
public final class ModularUiTooltips {

    private ModularUiTooltips() {}

    public static void appendFluidNames(RichTooltip tooltip,
                                        FluidStack stack) {
        IntegrationGuard guard = ModularUiIntegration.active;
        // Nothing is added when the integration has not started, the fluid is missing, or
        // TooltipLines reports that lines are skipped.
        if (guard == null || tooltip == null || stack == null
                || stack.getFluid() == null
                || TooltipLines.skipped()) {
            return;
        }
        guard.run(() -> {
            List<String> lines = lines(stack.getLocalizedName(),
                    FluidSecondaryNames.names(stack).names(),
                    Config.settings().tooltipPrefix());
            for (String line : lines) tooltip.addLine(line);
        });
    }

    /**
     * Names are compared after SecondaryNames.plain, so one identical to the shown name is always
     * dropped; e.g. shown "Water", names ["Water", "Eau"] and prefix "> " keep at most "> Eau". An
     * empty names list gives an empty result.
     */
    static List<String> lines(String shown,
                              List<String> names, String prefix) {
        List<String> lines = new ArrayList<>();
        String plain = SecondaryNames.plain(shown);
        for (String name : names) {
            if (!SecondaryNames.plain(name).equals(plain)) {
                lines.add(prefix + name);
            }
        }
        return lines;
    }
}
