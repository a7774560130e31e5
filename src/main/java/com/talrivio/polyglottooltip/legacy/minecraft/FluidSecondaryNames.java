/*
 * Finds secondary names for a fluid stack only when one of its candidate translation keys
 * translates to exactly the fluid's displayed name. The private of tries the fluid's own
 * unlocalized name, then its block's name key, and resolve looks the accepted key up in each
 * dictionary. If that yields nothing, registered Resolver instances are asked in registration
 * order for another lookup. The public entry points differ in the dictionaries used: every
 * secondary language, one language without fallback, or every language without fallback for
 * container titles.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/** Resolves secondary fluid names, checking the translation key against the displayed name. */
public final class FluidSecondaryNames {
    /**
     * Copy-on-write list, so registering on one thread while lookups iterate on another does not
     * interfere.
     */
    private static final List<Resolver> RESOLVERS = new CopyOnWriteArrayList<>();

    private FluidSecondaryNames() {
    }

    public static void register(Resolver resolver) {
        RESOLVERS.add(resolver);
    }

    /** Secondary names by language; empty when {@code stack} has no fluid or no match. */
    public static Map<String, String> of(FluidStack stack) {
        return of(stack, SecondaryLanguages.dictionaries());
    }

    /** Name in one dictionary's language only, without its fallback. */
    public static String forDictionary(FluidStack stack, SecondaryDictionary dictionary) {
        String language = dictionary.languageCode();
        // The map is keyed by the dictionary's own language, so the result has at most that one
        // entry.
        return of(stack, Collections.singletonMap(language, dictionary.withoutFallback()))
                .get(language);
    }

    /** Fluid names for a container title, looked up without dictionary fallback. */
    static SecondaryNames forContainer(FluidStack stack, String primary, Settings settings) {
        Map<String, SecondaryDictionary> dictionaries = new LinkedHashMap<>();
        SecondaryLanguages.dictionaries().forEach((code, dictionary) ->
                dictionaries.put(code, dictionary.withoutFallback()));
        return SecondaryNames.of(
                primary,
                settings.displayLanguages(),
                of(stack, dictionaries),
                settings.alwaysShow(),
                SecondaryLanguages.currentLanguage());
    }

    private static Map<String, String> of(FluidStack stack,
            Map<String, SecondaryDictionary> dictionaries) {
        Fluid fluid = stack == null ? null : stack.getFluid();
        if (fluid == null) {
            return Collections.emptyMap();
        }
        try {
            String actual = TextFormatting.func_110646_a(fluid.getLocalizedName(stack)).trim();
            Block block = fluid.getBlock();
            // The first candidate whose translation, stripped and trimmed, equals the shown name
            // wins; with a null block or no matching candidate the key stays null.
            String key = consistentKey(actual,
                    Arrays.asList(
                            fluid.getUnlocalizedName(stack),
                            block == null ? null : block.func_149739_a() + ".name"),
                    candidate -> TextFormatting.func_110646_a(
                            I18n.func_74838_a(candidate)).trim());
            return resolve(stack, key, actual, dictionaries, RESOLVERS);
        } catch (RuntimeException error) {
            FailureLog.debug("fluid|" + FailureLog.failureKey(fluid, error),
                    "Fluid consistency check failed for " + fluid.getClass().getName(), error);
            return Collections.emptyMap();
        }
    }

    static Map<String, String> resolve(FluidStack stack, String key, String actual,
            Map<String, SecondaryDictionary> dictionaries, List<Resolver> resolvers) {
        // actual is passed as both actual and expected because consistentKey already did the
        // comparison; a null key still gives an empty map.
        Map<String, String> standard = resolve(key, actual, actual, dictionaries);
        // Resolvers are skipped when there are no dictionaries, since they could produce no names;
        // a resolver returning null, or a lookup finding nothing, passes control to the next one.
        if (!standard.isEmpty() || dictionaries.isEmpty()) {
            return standard;
        }
        for (Resolver resolver : resolvers) {
            Function<SecondaryDictionary, String> matched = resolver.match(stack, actual);
            if (matched == null) {
                continue;
            }
            Map<String, String> names = translate(matched, dictionaries);
            if (!names.isEmpty()) {
                return names;
            }
        }
        // At this point standard is the empty map.
        return standard;
    }

    /** Secondary names for {@code stack}, ready for display. */
    public static SecondaryNames names(FluidStack stack) {
        Map<String, String> names = of(stack);
        // The primary line is the stack's localized name as shown, not the formatting-free text
        // used for the key check.
        return names.isEmpty()
                ? SecondaryNames.EMPTY : displayed(stack.getLocalizedName(), names);
    }

    /** Resolves already-collected fluid names for one primary tooltip line. */
    public static SecondaryNames displayed(String primary,
            Map<String, String> namesByLanguage) {
        Settings settings = Config.settings();
        return SecondaryNames.of(
                primary,
                settings.displayLanguages(),
                namesByLanguage,
                settings.alwaysShow(),
                SecondaryLanguages.currentLanguage());
    }

    /**
     * Null candidates are skipped, and a null actual matches nothing, so the result is then null.
     */
    static String consistentKey(String actual, List<String> candidates,
            Function<String, String> translate) {
        for (String candidate : candidates) {
            if (candidate != null && actual != null && actual.equals(translate.apply(candidate))) {
                return candidate;
            }
        }
        return null;
    }

    public static Map<String, String> resolve(String key, String actual, String expected,
            Map<String, SecondaryDictionary> dictionaries) {
        if (key == null || actual == null || !actual.equals(expected)) {
            return Collections.emptyMap();
        }
        return translate(dictionary -> dictionary.get(key), dictionaries);
    }

    private static Map<String, String> translate(
            Function<SecondaryDictionary, String> matched,
            Map<String, SecondaryDictionary> dictionaries) {
        Map<String, String> names = new LinkedHashMap<>();
        for (Map.Entry<String, SecondaryDictionary> entry : dictionaries.entrySet()) {
            String name = matched.apply(entry.getValue());
            if (name != null) {
                names.put(entry.getKey(), name);
            }
        }
        // Unmodifiable so callers cannot alter a result; names keep the dictionaries' iteration
        // order.
        return Collections.unmodifiableMap(names);
    }

    /** Extension point for fluids that the standard key check cannot resolve. */
    @FunctionalInterface
    public interface Resolver {
        /**
         * Returns a per-dictionary lookup for a fluid it recognises, or null to let the next
         * resolver try.
         */
        Function<SecondaryDictionary, String> match(FluidStack stack, String actual);
    }
}
