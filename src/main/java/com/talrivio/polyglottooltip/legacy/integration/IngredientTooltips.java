package com.talrivio.polyglottooltip.legacy.integration;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.TooltipLines;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Secondary-language tooltips for a view's ingredients: the shared core behind the integrations. */
public final class IngredientTooltips {

    private IngredientTooltips() {
    }

    /**
     * Append the ingredient's secondary names to its tooltip, right after the name line.
     */
    public static void append(IntegrationGuard guard, List<String> tooltip, Supplier<SecondaryNames> names) {
        // An empty tooltip has no name line to insert after. Without a guard nothing runs, rather
        // than running unprotected.
        if (guard == null || tooltip == null || tooltip.isEmpty() || TooltipLines.skipped()) {
            return;
        }

        // The names supplier runs inside the guard, so a failing lookup counts toward the guard's
        // limit instead of escaping. The prefix is read on every call.
        guard.run(() -> TooltipLines.insertAfterName(
                tooltip, names.get().names(), Config.settings().tooltipPrefix()));
    }

    /** Append secondary names immediately after a known original line instead of trusting list position. */
    public static void appendAfter(IntegrationGuard guard, List<String> tooltip, String originalLine,
                                   Supplier<SecondaryNames> names) {
        if (guard == null || tooltip == null || originalLine == null || TooltipLines.skipped()) {
            return;
        }

        guard.run(() -> TooltipLines.insertAfterLine(
                tooltip, originalLine, names.get().names(), Config.settings().tooltipPrefix()));
    }

    /** Same injection on a copy of the lines, falling back to the original lines when nothing is inserted or it fails. */
    public static List<String> withNames(IntegrationGuard guard, List<String> tooltip, String originalLine,
                                         Supplier<SecondaryNames> names) {
        if (guard == null || tooltip == null || originalLine == null || TooltipLines.skipped()) {
            return tooltip;
        }

        // If the guard is off or the action throws, the caller gets back its own list.
        return guard.call(() -> {
            List<String> rendered = names.get().names();
            // With nothing to insert, the original list is returned without making a copy.
            if (rendered.isEmpty()) {
                return tooltip;
            }

            // The caller's list is never modified. The copy is returned only when insertAfterLine
            // returns true, and the untouched original otherwise.
            List<String> copy = new ArrayList<>(tooltip);

            return TooltipLines.insertAfterLine(copy, originalLine, rendered, Config.settings().tooltipPrefix())
                    ? copy
                    : tooltip;
        }, tooltip);
    }

    /**
     * {@code name} plus the secondary-language lines underneath, joined by newlines, for a view that supplies a
     * single string. Returns just the name if there is nothing to add.
     */
    public static String message(IntegrationGuard guard, String name, Supplier<SecondaryNames> names) {
        if (guard == null || name == null || TooltipLines.skipped()) {
            return name;
        }

        // The name is always the first part, so when there is nothing to add the join yields just
        // the name. A failure also falls back to the bare name.
        return guard.call(() -> {
            List<String> parts = new ArrayList<>();
            parts.add(name);
            TooltipLines.insertAfterName(parts, names.get().names(), Config.settings().tooltipPrefix());
            return String.join("\n", parts);
        }, name);
    }
}
