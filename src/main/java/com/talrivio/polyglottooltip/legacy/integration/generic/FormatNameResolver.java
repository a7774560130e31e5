package com.talrivio.polyglottooltip.legacy.integration.generic;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.item.ItemStack;

/**
 * Names items whose translation is a format with {@code %s} arguments.
 *
 * <p>The arguments are read back from the shown name by matching it against the primary format,
 * translated through the {@link ReverseIndex}, and filled into the secondary format.
 */
public final class FormatNameResolver implements SpecialItemNameResolver {
    /** An {@code %s} or {@code %n$s} argument, or a literal {@code %%}. */
    private static final Pattern POSITION = Pattern.compile("%(?:([1-9]\\d?)\\$)?s|%%");
    /** Sentinel {@link Token#position} values for the two non-argument tokens. */
    private static final int LITERAL = -2, LITERAL_PERCENT = -1;

    private final IntegrationGuard guard;

    public FormatNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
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
        return guard.call(() -> resolve(stack, keyed, secondary), null);
    }

    private static ResolvedName resolve(ItemStack stack, ConsistencyCheck.Result keyed,
                                        SecondaryDictionary secondary) {
        String primaryFormat = keyed.expected();
        // Formats without an argument are left to other resolvers.
        if (primaryFormat == null || !hasPositions(primaryFormat)) return null;
        String secondaryFormat = secondary.get(keyed.key());
        if (secondaryFormat == null) return null;
        // The index is fetched once, so every argument is translated against the same one.
        ReverseIndex index = ReverseIndex.current();
        String namespace = ReverseIndex.itemNamespace(stack);
        return compose(primaryFormat, keyed.primary(), secondaryFormat,
                text -> index.translate(text, secondary, namespace));
    }

    /** Whether the format has at least one argument. */
    static boolean hasPositions(String format) {
        // The literal (-2) and %% (-1) tokens are below zero, so only argument tokens count.
        for (Token token : tokens(format)) if (token.position >= 0) return true;
        return false;
    }

    /**
     * Renders the secondary format with the arguments of {@code actual}, each translated where
     * possible; {@code null} when the arguments cannot be read or the result reads the same as
     * {@code actual}.
     */
    static ResolvedName compose(String primaryFormat, String actual, String secondaryFormat,
                                Function<String, String> translate) {
        if (primaryFormat == null || actual == null || secondaryFormat == null) return null;
        List<String> arguments = arguments(primaryFormat, actual);
        if (arguments == null) return null;
        List<String> translated = new ArrayList<>(arguments.size());
        List<String> untranslated = new ArrayList<>();
        for (String argument : arguments) {
            // Null entries are positions the format never uses; the others are trimmed before
            // translating.
            String value = argument == null ? null : translate.apply(argument.trim());
            // An argument without a letter, e.g. "64", is not counted as untranslated.
            if (value == null && argument != null && CompositeNameResolver.hasLetter(argument)) {
                untranslated.add(argument.trim());
            }
            // An untranslated argument keeps its original text, surrounding spaces included.
            translated.add(value != null ? value : argument);
        }
        // render gives null when the secondary format uses a position the primary did not fill,
        // e.g. "%2$s" against primary "%s Ingot".
        String composed = render(secondaryFormat, translated);
        if (composed == null || ReverseIndex.normalize(composed).equals(ReverseIndex.normalize(actual))) return null;
        return ResolvedName.of(composed, untranslated);
    }

    /**
     * @return actual's arguments indexed by argument position ({@code null} for positions the
     *         format does not use), or null when the actual name does not fit the primary format
     *         or disagrees with itself about an argument.
     */
    static List<String> arguments(String primaryFormat, String actual) {
        List<Token> tokens = tokens(primaryFormat);
        StringBuilder regex = new StringBuilder("^");
        List<Integer> positions = new ArrayList<>();
        // The highest position sizes the argument list; positions a format skips stay null.
        int max = -1;
        for (Token token : tokens) {
            if (token.position == LITERAL_PERCENT) {
                regex.append(Pattern.quote("%"));
            } else if (token.position == LITERAL) {
                regex.append(Pattern.quote(token.literal));
            } else {
                // Lazy groups inside the anchored pattern: "%s of %s" against "Bottle of Water of
                // Life" gives "Bottle" and "Water of Life".
                regex.append("(.+?)");
                positions.add(token.position);
                max = Math.max(max, token.position);
            }
        }
        if (positions.isEmpty()) return null;
        // DOTALL so an argument may span lines.
        Matcher match = Pattern.compile(regex.append('$').toString(), Pattern.DOTALL).matcher(actual);
        if (!match.matches()) return null;
        List<String> arguments = new ArrayList<>();
        // Pre-filled with nulls so set works in any order, e.g. "%2$s %1$s".
        for (int i = 0; i <= max; i++) arguments.add(null);
        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            // Groups are numbered by appearance in the format, and positions maps each one to its
            // argument index.
            String value = match.group(i + 1);
            String previous = arguments.set(position, value);
            // An argument used more than once must match the same text each time.
            if (previous != null && !previous.equals(value)) return null;
        }
        return arguments;
    }

    /** Fills the format's arguments; {@code null} when one of them is missing. */
    public static String render(String format, List<String> arguments) {
        StringBuilder out = new StringBuilder();
        for (Token token : tokens(format)) {
            if (token.position == LITERAL_PERCENT) out.append('%');
            else if (token.position >= 0) {
                // A missing argument yields no name rather than a partial one.
                if (token.position >= arguments.size() || arguments.get(token.position) == null) return null;
                out.append(arguments.get(token.position));
            } else {
                out.append(token.literal);
            }
        }
        return out.toString();
    }

    private static List<Token> tokens(String format) {
        List<Token> tokens = new ArrayList<>();
        Matcher m = POSITION.matcher(format);
        // next counts only plain %s; explicit positions do not advance it, so "%1$s %s" gives
        // positions 0 and 0.
        int next = 0, at = 0;
        while (m.find()) {
            if (m.start() > at) tokens.add(new Token(format.substring(at, m.start()), LITERAL));
            if (m.group().equals("%%")) tokens.add(new Token("%", LITERAL_PERCENT));
            else if (m.group(1) != null) tokens.add(new Token(null, Integer.parseInt(m.group(1)) - 1));
            else tokens.add(new Token(null, next++));
            at = m.end();
        }
        if (at < format.length()) tokens.add(new Token(format.substring(at), LITERAL));
        return tokens;
    }

    /**
     * literal is null for argument tokens, and position holds a sentinel for the two literal
     * kinds.
     */
    private static final class Token {
        final String literal;
        final int position;

        Token(String literal, int position) {
            this.literal = literal;
            this.position = position;
        }
    }
}
