/*
 * Builds the lowercase search tokens for one ingredient. The formatting-free primary name and each
 * secondary name are expanded through ChineseScriptPolicy.scriptVariants, then lowercased, trimmed
 * and collected in insertion order without duplicates. The lowercased primary name is then
 * removed, so only text that differs from it is returned.
 */
package com.talrivio.polyglottooltip.legacy.integration.jei;

import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

/** Assembles lowercase search tokens from secondary names, leaving out the primary name itself. */
public final class SearchTokens {
    private static final Pattern FORMATTING = Pattern.compile("(?i)§[0-9a-fk-or]");

    private SearchTokens() {
    }

    public static List<String> of(String primaryName, List<String> secondaryNames,
                                  boolean chineseScriptMatchingEnabled, UnaryOperator<String> lowercase) {
        Set<String> tokens = new LinkedHashSet<>();
        String primary = plain(primaryName);
        add(tokens, primary, chineseScriptMatchingEnabled, lowercase);
        for (String name : secondaryNames) add(tokens, plain(name), chineseScriptMatchingEnabled, lowercase);
        // Removal happens after every name is added, so a secondary name equal to the primary is
        // dropped too, while other script variants of the primary stay as tokens.
        if (primaryName != null) tokens.remove(lowercase.apply(primaryName));
        tokens.remove(lowercase.apply(primary));
        return tokens.isEmpty() ? Collections.emptyList() : new ArrayList<>(tokens);
    }

    private static void add(Set<String> tokens, String value,
                            boolean chineseScriptMatchingEnabled, UnaryOperator<String> lowercase) {
        for (String variant : ChineseScriptPolicy.scriptVariants(value, chineseScriptMatchingEnabled)) {
            String token = lowercase.apply(variant).trim();
            if (!token.isEmpty()) tokens.add(token);
        }
    }

    private static String plain(String name) {
        return name == null ? "" : FORMATTING.matcher(name).replaceAll("").trim();
    }
}
