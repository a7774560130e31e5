package com.talrivio.polyglottooltip.legacy.integration.generic;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

/**
 * Names items whose shown name contains their expected name with extra text around it.
 *
 * <p>The expected name is replaced by its secondary value (the anchor), and the text before and
 * after it is translated part by part: first through the stack's derived keys, then through the
 * {@link ReverseIndex}.
 */
public final class CompositeNameResolver implements SpecialItemNameResolver {
    private final IntegrationGuard guard;

    public CompositeNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Every stack is accepted while the guard is active; around returns null when it cannot
        // compose a name.
        return guard.active();
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result keyed, String language,
                          SecondaryDictionary secondary) {
        ResolvedName name = resolveName(stack, keyed, language, secondary);
        return name == null ? null : name.name();
    }

    @Override
    public ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result keyed, String language,
                                    SecondaryDictionary secondary) {
        // A null name key gives a null anchor, so around returns null without looking anything up.
        return guard.call(() -> around(stack, keyed.key(), keyed.expected(), keyed.primary(),
                keyed.key() == null ? null : secondary.get(keyed.key()), secondary), null);
    }

    /**
     * Composes the name around {@code anchor}, or returns {@code null} when {@code actual} does not
     * contain {@code expected} or there is no anchor.
     */
    static ResolvedName around(ItemStack stack, String nameKey, String expected, String actual, String anchor,
                               SecondaryDictionary secondary) {
        // Every precondition of compose is checked here too, before any lookups are made.
        if (expected == null || expected.isEmpty() || actual == null || !actual.contains(expected)
                || anchor == null) return null;
        // The item's namespace is passed to the reverse index for every part.
        String namespace = ReverseIndex.itemNamespace(stack);
        // Part text is compared to the normalized primary translation of each derived key, not to
        // the raw translation.
        Function<String, String> parts = translator(derivedKeys(stack, nameKey),
                key -> ReverseIndex.normalize(I18n.func_74838_a(key)), secondary::get,
                text -> ReverseIndex.current().translate(text, secondary, namespace));
        return compose(expected, actual, anchor, parts);
    }

    /**
     * Translates a part: the secondary name of the first derived key whose primary name equals it
     * and has one, otherwise whatever {@code reverse} gives.
     */
    static Function<String, String> translator(List<String> derivedKeys, Function<String, String> primaryLang,
                                               Function<String, String> secondaryLang, Function<String, String> translate) {
        return text -> {
            // Keys are tried in order, block key before entity key; a key whose primary matches
            // but has no secondary value falls through to the next.
            for (String key : derivedKeys) {
                if (text.equals(primaryLang.apply(key))) {
                    String value = secondaryLang.apply(key);
                    if (value != null) return value;
                }
            }
            // This may return null, which part records as untranslated when the text has a letter.
            return translate.apply(text);
        };
    }

    /**
     * Keys besides {@code nameKey} that may name parts of the stack's name: its block's name key
     * and, for a spawn egg, its entity's name key.
     */
    static List<String> derivedKeys(ItemStack stack, String nameKey) {
        List<String> keys = new ArrayList<>();
        Item item = stack.func_77973_b();
        if (item instanceof ItemBlock) {
            // The block's key is skipped when it is the name key itself, since the expected name
            // already covers it.
            String key = ((ItemBlock) item).func_179223_d().func_149739_a() + ".name";
            if (!key.equals(nameKey)) keys.add(key);
        }
        if (item instanceof ItemMonsterPlacer) {
            ResourceLocation id = ItemMonsterPlacer.func_190908_h(stack);
            String entity = id == null ? null : EntityList.func_191302_a(id);
            // Built only when the egg names an entity whose name is known.
            if (entity != null) keys.add("entity." + entity + ".name");
        }
        return keys;
    }

    /**
     * Replaces {@code expected} in {@code actual} by {@code anchor} and translates the text before
     * and after it; {@code null} when {@code expected} is not found or the result reads the same
     * as {@code actual}.
     */
    static ResolvedName compose(String expected, String actual, String anchor,
                                 Function<String, String> parts) {
        if (expected == null || expected.isEmpty() || actual == null || anchor == null) return null;
        // Only the first occurrence of expected is replaced; later ones stay in the after part and
        // are translated with it.
        int at = actual.indexOf(expected);
        if (at < 0) return null;
        List<String> untranslated = new ArrayList<>();
        // Both sides share one untranslated list, before first, then after.
        String before = part(actual.substring(0, at), parts, untranslated);
        String after = part(actual.substring(at + expected.length()), parts, untranslated);
        // E.g. with expected "Wool", actual "Red Wool Slab" and anchor "Wolle": "Red " becomes
        // "Rot ", " Slab" becomes " Stufe", giving "Rot Wolle Stufe".
        String name = join(join(before, anchor), after);
        // A result that normalizes to the shown name adds nothing, so no name is given.
        if (ReverseIndex.normalize(name).equals(ReverseIndex.normalize(actual))) return null;
        return ResolvedName.of(name, untranslated);
    }

    /** Whether {@code text} contains at least one letter. */
    static boolean hasLetter(String text) {
        // Works on code points, so letters outside the Basic Multilingual Plane count.
        return text.codePoints().anyMatch(Character::isLetter);
    }

    /**
     * Translates the core of {@code part}, keeping its leading and trailing separators; a core
     * that cannot be translated is kept and, if it has a letter, recorded as untranslated.
     */
    private static String part(String part, Function<String, String> parts, List<String> untranslated) {
        int lead = 0;
        int tail = part.length();
        while (lead < tail && isSeparator(part.charAt(lead))) lead++;
        while (tail > lead && isSeparator(part.charAt(tail - 1))) tail--;
        // A part made only of separators, empty included, is kept as it is and never recorded.
        if (lead == tail) return part;
        String body = part.substring(lead, tail);
        // The core excludes leading and trailing separators, so "(Old) " is looked up as "Old".
        String translatedBody = parts.apply(body);
        // Only text carrying a letter counts as untranslated.
        if (translatedBody == null && hasLetter(body)) untranslated.add(body);
        return part.substring(0, lead) + (translatedBody != null ? translatedBody : body)
                + part.substring(tail);
    }

    private static boolean isSeparator(char c) {
        return !Character.isLetterOrDigit(c);
    }

    private static String join(String left, String right) {
        if (left.isEmpty() || right.isEmpty()) return left + right;
        // A space is added only between two spaced-script characters: "Red" + "Wolle" becomes "Red
        // Wolle", but "Red" + a Han anchor stay joined, and a kept separator at either edge means
        // no space is added.
        return spaced(left.charAt(left.length() - 1)) && spaced(right.charAt(0))
                ? left + " " + right : left + right;
    }

    /**
     * Whether a character belongs to a script that separates words with spaces: any letter or digit
     * except Han, hiragana and katakana.
     */
    private static boolean spaced(char c) {
        // Takes a single char, so a surrogate half is never spaced.
        if (!Character.isLetterOrDigit(c)) return false;
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script != Character.UnicodeScript.HAN
                && script != Character.UnicodeScript.HIRAGANA
                && script != Character.UnicodeScript.KATAKANA;
    }
}
