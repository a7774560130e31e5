/*
 * Forge tooltip handler, run at low priority, that inserts an item's secondary names after the
 * tooltip's first line with the configured prefix and then applies enchantment lines. Names come
 * from the injected function and pass through ContainedFluidNames.titles before insertion. A
 * per-thread flag set by withoutSecondaryLines turns the handler off for tooltips built inside
 * that call.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.Settings;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class TooltipLines {

    /**
     * Per-thread and defaulting to false, so suppression on one thread does not affect tooltips
     * built on another.
     */
    private static final ThreadLocal<Boolean> SKIPPED = ThreadLocal.withInitial(() -> Boolean.FALSE);
    private final Function<ItemStack, SecondaryNames> names;

    public TooltipLines() {
        this(ItemNames::of);
    }

    TooltipLines(final Function<ItemStack, SecondaryNames> names) {
        this.names = names;
    }

    /**
     * The previous value is restored in finally, so nested calls and exceptions leave the outer
     * state as it was.
     */
    public static <T> T withoutSecondaryLines(final Supplier<T> action) {
        final Boolean previous = SKIPPED.get();
        SKIPPED.set(Boolean.TRUE);
        try {
            return action.get();
        } finally {
            SKIPPED.set(previous);
        }
    }

    public static boolean skipped() {
        return SKIPPED.get();
    }

    /**
     * Names go in order starting at index 1, or 0 for an empty list, and any whose plain text
     * equals the first line's is skipped; lines ["§bIron Ingot", "Tier 1"] with names
     * ["Eisenbarren", "Iron Ingot"] and prefix "  " become ["§bIron Ingot", "  Eisenbarren", "Tier
     * 1"].
     */
    public static void insertAfterName(final List<String> lines, final List<String> names, final String prefix) {
        final String shown = lines.isEmpty() ? null : SecondaryNames.plain(lines.get(0));
        int index = Math.min(1, lines.size());
        for (final String name : names) {
            if (!SecondaryNames.plain(name).equals(shown)) {
                lines.add(index++, prefix + name);
            }
        }
    }

    /**
     * Inserts after the first line whose plain text matches nameLine and returns true even if
     * every name was skipped; with no match the list is unchanged and false is returned.
     */
    public static boolean insertAfterLine(final List<String> lines, final String nameLine,
                                          final List<String> names, final String prefix) {
        final String shown = SecondaryNames.plain(nameLine);
        for (int index = 0; index < lines.size(); index++) {
            if (SecondaryNames.plain(lines.get(index)).equals(shown)) {
                int at = index + 1;
                for (final String name : names) {
                    if (!SecondaryNames.plain(name).equals(shown)) {
                        lines.add(at++, prefix + name);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onTooltip(final ItemTooltipEvent event) {
        if (skipped()) {
            return;
        }
        final ItemStack stack = event.getItemStack();
        try {
            final List<String> lines = event.getToolTip();
            final Settings settings = Config.settings();
            insertAfterName(lines, ContainedFluidNames.titles(stack, lines, names.apply(stack), settings),
                    settings.tooltipPrefix());
            // Enchantment lines are added only for a non-null stack for which func_190926_b is
            // false.
            if (stack != null && !stack.func_190926_b()) {
                EnchantmentLines.apply(stack, lines, settings,
                        SecondaryLanguages.dictionaries(), SecondaryLanguages.currentLanguage());
            }
        } catch (final RuntimeException error) {
            final Object item = stack == null ? null : stack.func_77973_b();
            FailureLog.debug("tooltip|" + FailureLog.failureKey(item, error),
                    "Could not add secondary names for "
                            + (item == null ? "null" : item.getClass().getName()), error);
        }
    }
}
