/*
 * Wraps Pretty Pipes' removal predicate so that an entry it would remove is kept when any
 * lowercased variant of the query is a substring of a variant of the entry's names. The variants
 * include Chinese script variants when scriptMatching is on. Variant sets for candidate names are
 * cached in an access-ordered map.
 */
package com.talrivio.polyglottooltip.integration.prettypipes;

import com.talrivio.polyglottooltip.core.ChineseScriptPolicy;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 在 Pretty Pipes 已有搜索规则之后叠加 Polyglot 的翻译文本和繁简变体。
 * 只会保留原生规则要移除但额外名称命中的条目，从不移除原生规则保留的条目。
 */
public final class PrettyPipesSearchPolicy {
    private final boolean scriptMatching;
    /**
     * Access order together with removeEldestEntry makes this a least-recently-used cache. Adding
     * a 2049th distinct name evicts the name used least recently.
     */
    private final Map<String, Set<String>> candidates = new LinkedHashMap<>(256, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Set<String>> eldest) {
            return size() > 2048;
        }
    };

    public PrettyPipesSearchPolicy(boolean scriptMatching) {
        this.scriptMatching = scriptMatching;
    }

    public <T> Predicate<T> extend(
            Predicate<T> nativeRemoval,
            String query,
            boolean tooltipPrefix,
            boolean secondaryEnabled,
            Function<T, String> primaryName,
            Function<T, ? extends Iterable<String>> secondaryNames
    ) {
        // Empty or null queries, queries starting with "@", and queries starting with "#" when
        // tooltipPrefix is set all get the native predicate back unchanged.
        if (query == null || query.isEmpty() || query.startsWith("@")
                || tooltipPrefix && query.startsWith("#")) return nativeRemoval;
        // The query variants are computed once per extend call, not once per entry.
        Set<String> queries = variants(query);
        return entry -> {
            if (!nativeRemoval.test(entry)) return false;
            // Returning false keeps the entry. The primary name is checked only when
            // scriptMatching is on.
            if (scriptMatching && matches(queries, primaryName.apply(entry))) return false;
            if (secondaryEnabled) {
                for (String candidate : secondaryNames.apply(entry)) {
                    if (matches(queries, candidate)) return false;
                }
            }
            return true;
        };
    }

    private boolean matches(Set<String> queries, String candidate) {
        if (candidate == null || candidate.isEmpty()) return false;
        for (String name : candidates.computeIfAbsent(candidate, this::variants)) {
            for (String query : queries) {
                // A substring match, so query "iron" matches the candidate "iron ingot".
                if (name.contains(query)) return true;
            }
        }
        return false;
    }

    private Set<String> variants(String value) {
        // Both queries and candidates pass through here, so the match ignores case no matter what
        // the default locale is.
        return ChineseScriptPolicy.scriptVariants(value.toLowerCase(Locale.ROOT), scriptMatching);
    }

    int cachedCandidateCount() {
        return candidates.size();
    }
}
