/*
 * Helpers the special name resolvers build names with. Each name is built twice, once from
 * primary-language text and once from secondary text. checked hands out the secondary result only
 * when the primary one, after the reverse index's normalization, equals the name the tooltip
 * already shows. itemName resolves a nested item's secondary name through the consistency check
 * and, on hand-off, the special resolvers, so a resolver naming an item from its parts reuses the
 * full resolution path. Joined collects parallel primary and secondary strings for concatenated
 * names and records the parts left untranslated.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.generic.FormatNameResolver;
import com.talrivio.polyglottooltip.legacy.integration.generic.ReverseIndex;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolvers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.FluidStack;

/** Composition and verification helpers shared by the special name resolvers. */
final class NameParts {

    /**
     * A key that the first I18n call reports as absent yields null rather than the key text, so a
     * missing primary template fails the checks that follow.
     */
    static final Function<String, String> PRIMARY = key ->
            I18n.func_94522_b(key) ? I18n.func_74838_a(key) : null;

    private NameParts() {
    }

    /**
     * Renders a composed name only when the primary composition equals the
     * primary tooltip name in normalized form.
     */
    static String checked(String shown, String primary, Supplier<String> secondary) {
        // The supplier is not called unless the primary side matches, so secondary lookups are
        // skipped for names that would be rejected anyway.
        if (shown == null || primary == null || !normalize(shown).equals(normalize(primary))) {
            return null;
        }
        String name = secondary.get();
        // The secondary name comes back normalized the same way; a null from the supplier stays
        // null.
        return name == null ? null : normalize(name);
    }

    /** Shares the reverse index's normalization. */
    static String normalize(String text) {
        return ReverseIndex.normalize(text);
    }

    static String format(String format, String... arguments) {
        // A null template yields null; otherwise the arguments go to FormatNameResolver.render as
        // a list, in the given order.
        return format == null ? null : FormatNameResolver.render(format, Arrays.asList(arguments));
    }

    static String replace(String template, String token, String value) {
        // String.replace swaps every occurrence of the token; a null template or value yields null
        // instead of throwing.
        return template == null || value == null ? null : template.replace(token, value);
    }

    static String item(ItemStack stack, String languageCode, SecondaryDictionary dictionary) {
        ResolvedName name = itemName(stack, languageCode, dictionary);
        return name == null ? null : name.name();
    }

    static ResolvedName itemName(ItemStack stack, String languageCode, SecondaryDictionary dictionary) {
        // The map holds only the requested language, so the check and any resolvers work out just
        // that one.
        Map<String, SecondaryDictionary> dictionaries =
                Collections.singletonMap(languageCode, dictionary);
        ConsistencyCheck.Result result = ConsistencyCheck.resolve(stack, dictionaries);
        // When the consistency check settles the name itself, only that name is passed on.
        // Otherwise the special resolvers' name and untranslated parts for this language are
        // taken.
        if (!result.handOff()) {
            return ResolvedName.of(result.names().get(languageCode));
        }
        SpecialItemNameResolvers.Resolution resolution =
                SpecialItemNameResolvers.resolution(stack, result, dictionaries);
        return ResolvedName.of(resolution.names().get(languageCode),
                resolution.untranslated().get(languageCode));
    }

    static Function<String, String> reverse(SecondaryDictionary dictionary) {
        // ReverseIndex.current() is read each time the function is applied, not when it is
        // created, so an index replaced later is still picked up.
        return text -> ReverseIndex.current().translate(text, dictionary);
    }

    /**
     * The secondary text of one part: its resolved name, else its reverse-index
     * translation, else the primary text itself, which is recorded as
     * untranslated when it holds any letter.
     */
    static String orPrimary(String primary, ResolvedName secondary,
                            Function<String, String> reverse, List<String> untranslated) {
        // A resolved name wins, and its untranslated parts are carried into the list.
        if (secondary != null) {
            untranslated.addAll(secondary.untranslated());
            return secondary.name();
        }
        String reversed = reverse.apply(primary);
        if (reversed != null) {
            return reversed;
        }
        // Only text containing a letter counts as untranslated: "12" is returned without being
        // recorded, while "Iron" is recorded.
        if (primary.codePoints().anyMatch(Character::isLetter)) {
            untranslated.add(primary);
        }
        return primary;
    }

    /**
     * Accumulates the parts a compound name is concatenated from. A missing
     * primary part makes the whole composition fail its check.
     */
    static final class Joined {

        private final Function<String, String> reverse;
        private final StringBuilder primary = new StringBuilder();
        private final StringBuilder secondary = new StringBuilder();
        private final List<String> untranslated = new ArrayList<>();
        /**
         * Set by any null primary part and never cleared, so one missing part rejects the whole
         * composition.
         */
        private boolean missing;

        Joined(Function<String, String> reverse) {
            this.reverse = reverse;
        }

        /**
         * Fixed text goes into both strings as is, without normalization.
         */
        Joined text(String text) {
            primary.append(text);
            secondary.append(text);
            return this;
        }

        Joined part(String primaryPart, ResolvedName secondaryPart) {
            if (primaryPart == null) {
                missing = true;
                return this;
            }
            // The normalized part goes to the primary side and orPrimary's choice to the secondary
            // side. With no resolved name and no reverse translation, both sides get the same
            // text, and it is recorded if it has a letter.
            String shown = normalize(primaryPart);
            primary.append(shown);
            secondary.append(orPrimary(shown, secondaryPart, reverse, untranslated));
            return this;
        }

        ResolvedName checked(String shown) {
            // The joined primary is normalized once more as a whole before the comparison; the
            // untranslated list is passed to ResolvedName.of as it stands.
            if (missing || shown == null || !normalize(primary.toString()).equals(normalize(shown))) {
                return null;
            }
            return ResolvedName.of(secondary.toString(), untranslated);
        }
    }

    /** The secondary name of a fluid; null when there is no fluid. */
    static String fluid(FluidStack stack, String languageCode) {
        return stack == null ? null : FluidSecondaryNames.of(stack).get(languageCode);
    }
}
