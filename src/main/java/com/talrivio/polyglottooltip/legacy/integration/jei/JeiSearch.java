package com.talrivio.polyglottooltip.legacy.integration.jei;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.mekanism.MekanismGasNames;
import com.talrivio.polyglottooltip.legacy.minecraft.EnchantmentNames;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;
import com.talrivio.polyglottooltip.legacy.minecraft.TooltipLines;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.ObjIntConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.util.Translator;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * JEI/HEI search glue. The static state holds the current guard and a weak reference to the
 * tracked search index; all name resolution runs inside the guard.
 */
public final class JeiSearch {
    /**
     * As a budget it sets no practical time limit, so every pending element gets indexed.
     */
    public static final long COMPLETE = Long.MAX_VALUE;

    /** Time budget for the indexing done on each client tick. */
    private static final long TICK_BUDGET_NANOS = 4_000_000L;

    /**
     * Null until attach. Every entry point does nothing, or only native work, while it is null.
     */
    private static volatile IntegrationGuard guard;
    /**
     * Starts as a reference to null, never a null field. The weak hold lets a replaced index be
     * collected.
     */
    private static volatile WeakReference<SearchIndex> current = new WeakReference<>(null);

    private JeiSearch() {
    }

    static void attach(IntegrationGuard integrationGuard) {
        guard = integrationGuard;
    }

    /** Tracks the given index, replacing any previous one, and returns the current search generation. */
    public static int track(SearchIndex search) {
        // The caller keeps the returned generation, and refresh compares it with the current one.
        current = new WeakReference<>(search);
        return SecondaryLanguages.searchGeneration();
    }

    /**
     * Indexes elements from {@code processed} on until the budget runs out and returns the next
     * position to resume from; without an active guard, reports everything as done.
     */
    public static int indexPositions(List<?> list, int processed, long budgetNanos, ObjIntConsumer<String> index) {
        IntegrationGuard boundary = guard;
        // Returning list.size() makes the caller treat all elements as done, with no tokens
        // recorded.
        if (boundary == null || !boundary.active()) return list.size();

        // Holds the start time; the loop runs while the time used is under the budget. The check
        // comes before each element, so the last one can overrun. With a zero budget nothing is
        // indexed.
        long start = System.nanoTime();
        int next = processed;
        while (next < list.size() && System.nanoTime() - start < budgetNanos) {
            int position = next;
            // All tokens of one element are recorded under the same position.
            for (String token : tokens(boundary, list.get(position))) index.accept(token, position);
            next++;
        }
        return next;
    }

    /** Like {@link #indexPositions}, but passes the element itself instead of its position. */
    public static int indexElements(List<?> list, int processed, long budgetNanos,
                                    BiConsumer<String, Object> index) {
        // Each position is mapped back to its element in the same list.
        return indexPositions(list, processed, budgetNanos,
                (text, position) -> index.accept(text, list.get(position)));
    }

    static void refresh() {
        IntegrationGuard boundary = guard;
        SearchIndex search = current.get();
        // Rebuilds only when the tracked index was built for another generation.
        if (boundary != null && search != null && search.polyglot$generation() != SecondaryLanguages.searchGeneration()) {
            boundary.run(search::polyglot$rebuild);
        }
    }

    /** On the main thread, finishes all pending indexing before a search runs. */
    public static void indexBeforeSearch(SearchIndex search) {
        IntegrationGuard boundary = guard;
        if (boundary != null && Minecraft.func_71410_x().func_152345_ab()) {
            // Indexes everything still pending, so the search sees every element.
            boundary.run(() -> search.polyglot$indexPending(COMPLETE));
        }
    }

    /**
     * While active, builds the searched tooltip without secondary-name lines; secondary names are
     * indexed separately.
     */
    public static <T> T searchTooltip(Supplier<T> tooltip) {
        IntegrationGuard boundary = guard;
        // While inactive the tooltip is built normally, secondary lines included.
        return boundary == null || !boundary.active()
                ? tooltip.get() : TooltipLines.withoutSecondaryLines(tooltip);
    }

    static void indexPending() {
        IntegrationGuard boundary = guard;
        SearchIndex search = current.get();
        if (boundary != null && search != null) {
            // Each tick spends about 4 ms indexing (4,000,000 ns).
            boundary.run(() -> search.polyglot$indexPending(TICK_BUDGET_NANOS));
        }
    }

    private static List<String> tokens(IntegrationGuard boundary, Object value) {
        // Values that are not elements, and unsupported ingredient types, produce no tokens.
        if (!(value instanceof IIngredientListElement<?>)) return Collections.emptyList();
        IIngredientListElement<?> element = (IIngredientListElement<?>) value;
        Object ingredient = element.getIngredient();
        if (!(ingredient instanceof ItemStack)
                && !(ingredient instanceof EnchantmentData)
                && !(ingredient instanceof FluidStack)
                && !MekanismGasNames.isGas(ingredient)) {
            return Collections.emptyList();
        }

        // Config, dictionaries, and resolution all remain inside the containing fail-safe call.
        return boundary.call(() -> SearchTokens.of(element.getDisplayName(), secondaryNames(ingredient),
                Config.settings().chineseScriptMatching(), Translator::toLowercaseWithLocale), Collections.emptyList());
    }

    private static List<String> secondaryNames(Object ingredient) {
        if (ingredient instanceof ItemStack) return ItemNames.forSearch((ItemStack) ingredient).names();
        if (ingredient instanceof EnchantmentData) {
            return enchantmentNames((EnchantmentData) ingredient, SecondaryLanguages.dictionaries());
        }
        // Copies the fluid's secondary names into a new list.
        if (ingredient instanceof FluidStack) return new ArrayList<>(FluidSecondaryNames.of((FluidStack) ingredient).values());
        return MekanismGasNames.search(ingredient);
    }

    /**
     * Each dictionary's enchanted book name comes first, then the names for this enchantment and
     * level. Dictionaries without the book key add nothing.
     */
    private static List<String> enchantmentNames(EnchantmentData data, Map<String, SecondaryDictionary> dictionaries) {
        List<String> names = new ArrayList<>();
        for (SecondaryDictionary dictionary : dictionaries.values()) {
            String book = dictionary.get("item.enchantedBook.name");
            if (book != null) names.add(book);
        }
        names.addAll(EnchantmentNames.secondaryNames(data.field_76302_b, data.field_76303_c, dictionaries).values());
        return names;
    }

    /** Extends the native filter with a match against the visible element's secondary-name tokens. */
    static Predicate<IIngredientListElement<?>> lowMemoryFilter(
            String token, Predicate<IIngredientListElement<?>> nativeFilter) {
        IntegrationGuard boundary = guard;
        // Without an active guard or any dictionary, the native filter is returned untouched.
        if (boundary == null || !boundary.active() || SecondaryLanguages.dictionaries().isEmpty()) {
            return nativeFilter;
        }
        return nativeFilter.or(element -> {
            // Hidden elements never match the secondary pass. The native filter still decides for
            // them through or.
            if (!element.isVisible()) return false;
            for (String label : tokens(boundary, element)) {
                // Substring match against lowercased labels.
                if (label.contains(token)) return true;
            }
            return false;
        });
    }
}
