/*
 * Names Tinkers' Construct patterns, bolts, parts and tools from lang keys, with TinkersAccess for
 * the material and item lookups. resolveName() sends patterns to pattern(). Otherwise it gathers
 * material ids: two bolt slots, the single part material, or the tool's repair-part materials. Any
 * Throwable from those calls sets the shared broken flag, which turns accepts() and resolveName()
 * off for the lifetime of this instance. name() first tries a material-specific part entry.
 * Failing that, it composes a name in the primary language, requires it to equal the shown name
 * after normalization, and then composes the secondary name the same way.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.LogManager;

/**
 * Composes Tinkers' Construct tool, bolt, part and pattern names from the material and item
 * lang keys.
 *
 * <p>Failed compositions fall back to the engine output; any failing Tinkers call disables the
 * resolver for the rest of the session.
 */
public final class TinkersNameResolver implements SpecialItemNameResolver {

    private final IntegrationGuard guard;
    private final BiConsumer<String, Throwable> warn;
    private final TinkersAccess access;
    /**
     * Set once on failure and never cleared. Volatile, so a set made in one thread is seen by
     * accepts() in another.
     */
    private volatile boolean broken;

    public TinkersNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this(guard, TinkersNameResolver.class.getClassLoader());
    }

    TinkersNameResolver(IntegrationGuard guard, ClassLoader loader) throws ReflectiveOperationException {
        this.guard = guard;
        this.warn = LogManager.getLogger("polyglottooltip")::warn;
        this.access = new TinkersAccess(loader);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        Item item = stack.func_77973_b();
        // The broken flag is checked before the guard and before any Tinkers type test.
        return !broken && guard.active() && (access.isPart(item) || access.isTool(item) || access.isPattern(item));
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
            SecondaryDictionary dictionary) {
        ResolvedName resolved = resolveName(stack, result, languageCode, dictionary);
        return resolved == null ? null : resolved.name();
    }

    @Override
    public ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
            SecondaryDictionary dictionary) {
        if (broken || result.key() == null) {
            return null;
        }
        Item item = stack.func_77973_b();
        // A bolt core is never treated as a part, even if the part test would also match it.
        boolean isBolt = access.isBoltCore(item);
        boolean isPart = !isBolt && access.isPart(item);
        List<String> materials;
        try {
            // The pattern test comes before the material reads, so patterns never reach them.
            if (access.isPattern(item)) {
                Item part = access.patternPart(stack);
                // The part item's key is taken for the empty stack, not the pattern stack.
                String partKey = part == null ? null : part.func_77657_g(ItemStack.field_190927_a) + ".name";
                return guard.call(() -> ResolvedName.of(pattern(
                        item.func_77657_g(stack), partKey, result.primary(), NameParts.PRIMARY, dictionary::get)), null);
            }
            // A part gives a one-element list, so materials.get(0) below is always present.
            materials = isBolt ? access.boltMaterials(stack)
                    : isPart ? Collections.singletonList(access.partMaterial(stack))
                    : access.toolMaterials(stack);
        } catch (Throwable broke) {
            broken = true;
            warn.accept("Disabled the Tinkers' Construct name resolver because a Tinkers call failed;"
                    + " it stays off until the game restarts.", broke);
            return null;
        }
        // Only parts get a custom key, e.g. "<part unlocalized name>.iron" for the iron material.
        String customKey = isPart ? item.func_77658_a() + "." + materials.get(0) : null;
        return guard.call(() -> name(customKey, materials, result.key(), result.primary(),
                NameParts.PRIMARY, dictionary::get, NameParts.reverse(dictionary)), null);
    }

    /**
     * A pattern name is the pattern's {@code .name} entry formatted with the part's name, or its
     * {@code .blank} entry when the pattern has no part.
     */
    static String pattern(String unlocalizedName, String partKey, String shown, Function<String, String> primaryLang,
            Function<String, String> secondaryLang) {
        // With no part, the key ends in ".blank" and is used as is. Otherwise it ends in ".name"
        // and takes the part's name as its argument.
        String key = unlocalizedName + (partKey == null ? ".blank" : ".name");
        if (partKey == null) {
            return NameParts.checked(shown, primaryLang.apply(key), () -> secondaryLang.apply(key));
        }
        return NameParts.checked(shown,
                NameParts.format(primaryLang.apply(key), primaryLang.apply(partKey)),
                () -> NameParts.format(secondaryLang.apply(key), secondaryLang.apply(partKey)));
    }

    /**
     * Composes the name, or null to keep the engine output.
     */
    static ResolvedName name(String customKey, List<String> materials, String baseKey,
            String shown, Function<String, String> primaryLang, Function<String, String> secondaryLang,
            Function<String, String> reverse) {
        List<String> reverseUntranslated = new ArrayList<>();
        // The custom entry is checked in the primary language only; a secondary-only entry is not
        // used.
        String custom = customKey == null ? null : primaryLang.apply(customKey);
        if (custom != null) {
            // A material-specific lang entry for the part takes precedence over composing.
            return new NameParts.Joined(reverse)
                    .part(custom, ResolvedName.of(secondaryLang.apply(customKey)))
                    .checked(shown);
        }

        String base = primaryLang.apply(baseKey);
        // An empty list, e.g. a bolt whose two slots are both "unknown", keeps the engine output.
        if (base == null || materials.isEmpty()) {
            return null;
        }
        base = base.trim();
        // The primary composing must reproduce the engine string.
        String expected = compose(materials, base,
                id -> primaryLang.apply(prefixKey(id)),
                id -> trimmed(primaryLang.apply(nameKey(id))));
        // If the primary composition does not reproduce the shown string after normalization, the
        // secondary one would not be a translation of it, so null keeps the engine output.
        if (expected == null || !NameParts.normalize(expected).equals(NameParts.normalize(shown))) {
            return null;
        }
        // The trimmed primary base and the secondary base lookup are combined by
        // NameParts.orPrimary, which may add to reverseUntranslated.
        String secondaryBase = NameParts.orPrimary(base, ResolvedName.of(secondaryLang.apply(baseKey)),
                reverse, reverseUntranslated);
        String secondary = compose(materials, secondaryBase,
                id -> secondaryLang.apply(prefixKey(id)),
                id -> {
                    String secondaryName = secondaryLang.apply(nameKey(id));
                    String material = trimmed(primaryLang.apply(nameKey(id)));
                    // A missing secondary material name with a primary one present goes through
                    // orPrimary with a null secondary. Otherwise the secondary value is returned
                    // as is, and a null makes compose give up.
                    return secondaryName == null && material != null
                            ? NameParts.orPrimary(material, null, reverse, reverseUntranslated)
                            : secondaryName;
                });
        if (secondary == null) {
            return null;
        }
        return ResolvedName.of(NameParts.normalize(secondary), reverseUntranslated);
    }

    /** Prefix format for a single material, otherwise dash-joined material names before the base. */
    private static String compose(List<String> materials, String base, Function<String, String> prefix,
            Function<String, String> name) {
        // The prefix format is tried only for a single material. If it is missing, the joined form
        // is used instead.
        if (materials.size() == 1) {
            String format = prefix.apply(materials.get(0));
            if (format != null) {
                return NameParts.format(format, base);
            }
        }
        StringBuilder names = new StringBuilder();
        for (String id : materials) {
            String value = name.apply(id);
            // Any material without a name makes the whole composition null.
            if (value == null) {
                return null;
            }
            names.append(names.length() > 0 ? "-" : "").append(value);
        }
        // Materials "Iron" and "Wood" with the base "Pickaxe" give "Iron-Wood Pickaxe".
        return names + " " + base;
    }

    private static String prefixKey(String materialId) {
        return "material." + materialId + ".prefix";
    }

    private static String nameKey(String materialId) {
        return "material." + materialId + ".name";
    }

    private static String trimmed(String value) {
        return value == null ? null : value.trim();
    }
}
