/*
 * Extends AE2's regex terminal search so an entry also matches when the pattern finds its name or
 * tooltip in another cached language or in a Chinese script variant. wrapName and wrapTooltip
 * build predicates that run AE2's original test first, then the primary display text, then
 * secondary-language strings from LanguageCache, each expanded by
 * ChineseScriptPolicy.scriptVariants before Pattern.find. Mixins register AE2's search caches and
 * screens here through weak references. When the language adapter invalidates dependent caches,
 * clearRegisteredCaches empties each live cache, asks each live screen to refresh, and drops
 * entries whose referents were collected.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import appeng.api.client.AEStackRendering;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.client.gui.me.search.RepoSearch;
import appeng.core.AEConfig;
import appeng.menu.me.common.GridInventoryEntry;
import appeng.util.Platform;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;
import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class LegacyAe2RegexSearch {
    /**
     * Weak references let AE2 discard its maps without this list keeping them alive. The
     * copy-on-write list lets registration and the removeIf sweep run without a
     * ConcurrentModificationException.
     */
    private static final List<WeakReference<Map<?, ?>>> CACHES = new CopyOnWriteArrayList<>();
    /**
     * Holds screens that are expected to declare a refreshList method, which is the only method
     * the sweep looks up.
     */
    private static final List<WeakReference<Object>> SCREENS = new CopyOnWriteArrayList<>();

    static {
        MinecraftLanguageAdapter.getInstance().registerDependentCacheInvalidator(LegacyAe2RegexSearch::clearRegisteredCaches);
    }

    private LegacyAe2RegexSearch() {
    }

    /**
     * Evaluation short-circuits in order, so secondary names are resolved only for entries that
     * AE2's own predicate and the primary name both reject.
     */
    public static Predicate<GridInventoryEntry> wrapName(Pattern pattern, Predicate<GridInventoryEntry> original) {
        return entry -> original.test(entry)
                || matchesVariants(pattern, resolvePrimaryName(entry))
                || matchesVariants(pattern, resolveSecondaryNames(entry));
    }

    public static Predicate<GridInventoryEntry> wrapTooltip(
            Pattern pattern,
            RepoSearch repoSearch,
            Predicate<GridInventoryEntry> original
    ) {
        return entry -> original.test(entry)
                || matchesVariants(pattern, resolvePrimaryTooltip(entry, repoSearch))
                || matchesVariants(pattern, resolveSecondaryTooltip(entry));
    }

    /**
     * Registrations are not deduplicated, so adding the same map twice only makes it get cleared
     * twice.
     */
    public static void registerCache(Map<?, ?> cache) {
        CACHES.add(new WeakReference<>(cache));
    }

    public static void registerPatternAccessScreen(Object screen) {
        SCREENS.add(new WeakReference<>(screen));
    }

    /**
     * A null key gives an empty list, which makes matchesVariants return false.
     */
    static List<String> resolvePrimaryName(GridInventoryEntry entry) {
        AEKey key = entry.getWhat();
        return key == null ? List.of() : List.of(key.getDisplayName().getString());
    }

    /**
     * Returns nothing when secondary languages are off. Item keys are resolved through an
     * ItemStack, and other key types through their display-name component.
     */
    static List<String> resolveSecondaryNames(GridInventoryEntry entry) {
        AEKey key = entry.getWhat();
        if (key == null || !SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
            return List.of();
        }
        LanguageCache cache = LanguageCache.getInstance();
        if (key instanceof AEItemKey itemKey) {
            return cache.resolveSearchNamesForAll(itemKey.toStack());
        }
        return cache.resolveComponentsForAll(key.getDisplayName());
    }

    private static List<String> resolvePrimaryTooltip(GridInventoryEntry entry, RepoSearch repoSearch) {
        AEKey key = entry.getWhat();
        return key == null ? List.of() : List.of(repoSearch.getTooltipText(key));
    }

    /**
     * Formatting codes are stripped from each language's rendering so they cannot split words that
     * the pattern would otherwise find.
     */
    static List<String> resolveSecondaryTooltip(GridInventoryEntry entry) {
        AEKey key = entry.getWhat();
        if (key == null || !SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
            return List.of();
        }

        MutableComponent composite = buildSearchableTooltip(key);
        return LanguageCache.getInstance().resolveComponentsForAll(composite).stream()
                .map(LegacyAe2RegexSearch::stripFormatting)
                .toList();
    }

    static MutableComponent buildSearchableTooltip(AEKey key) {
        List<Component> lines = AEStackRendering.getTooltip(key);
        MutableComponent composite = ComponentFactory.empty();
        for (int i = 0; i < lines.size(); i++) {
            Component line = lines.get(i);
            // The last line may be the mod name; skip it unless AE2 is set to search mod names in tooltips.
            if (i > 0 && i >= lines.size() - 1 && !AEConfig.instance().isSearchModNameInTooltips()) {
                String lineText = line.getString();
                boolean hasFormatting;
                // Section-sign codes in the raw text count as formatting. Without them, the line's
                // style decides whether it counts as formatted.
                if (lineText.indexOf('\u00A7') != -1) {
                    lineText = stripFormatting(lineText);
                    hasFormatting = true;
                } else {
                    hasFormatting = !line.m_7383_().m_131179_();
                }
                // The last line is dropped only when it is formatted and equals the mod name, so
                // an unformatted line with the same text is still searched.
                if (!hasFormatting || !Objects.equals(lineText, Platform.getModName(key.getModId()))) {
                    composite.m_130946_("\n").m_7220_(line);
                }
            } else {
                if (i > 0) {
                    composite.m_130946_("\n");
                }
                composite.m_7220_(line);
            }
        }
        return composite;
    }

    /**
     * Falls back to the input when stripping returns null, so callers never receive null.
     */
    private static String stripFormatting(String value) {
        String stripped = ChatFormatting.m_126649_(value);
        return stripped == null ? value : stripped;
    }

    /**
     * The flag is read once per call. A hit by find on any variant of any candidate matches, and
     * an empty candidate list gives false.
     */
    private static boolean matchesVariants(Pattern pattern, Iterable<String> candidates) {
        boolean chineseSearchEnabled = ChineseScriptSearchMatcher.isEnabled();
        for (String candidate : candidates) {
            for (String variant : ChineseScriptPolicy.scriptVariants(candidate, chineseSearchEnabled)) {
                if (pattern.matcher(variant).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * removeIf both acts on live referents and prunes collected ones. Caches are cleared before
     * screens refresh, so rebuilt lists do not reuse match results computed under the old
     * language.
     */
    private static void clearRegisteredCaches() {
        CACHES.removeIf(reference -> {
            Map<?, ?> cache = reference.get();
            if (cache == null) {
                return true;
            }
            cache.clear();
            return false;
        });

        // Ask still-open screens to rebuild their lists via their private refreshList method.
        SCREENS.removeIf(reference -> {
            Object screen = reference.get();
            if (screen == null) {
                return true;
            }
            try {
                // getDeclaredMethod only sees methods declared on the runtime class itself. If the
                // lookup or the call fails, the error is ignored and the screen stays registered.
                Method refreshList = screen.getClass().getDeclaredMethod("refreshList");
                refreshList.setAccessible(true);
                refreshList.invoke(screen);
            } catch (ReflectiveOperationException ignored) {
            }
            return false;
        });
    }
}
