// Stand-in for PinIn, the pinyin matcher JEC uses: Chinese text matches its pinyin (whole syllables or their starts,
// mixed with the characters themselves), with the fuzzy z=zh option. A per-thread accelerator keeps the spellings of
// the text it matched last.
package me.towdium.pinin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PinIn {
    /** Character to its pinyin spellings, from the pinyin table beside this class. */
    private static final Map<Character, List<String>> PINYIN = load();
    private final ThreadLocal<Accelerator> acc = ThreadLocal.withInitial(Accelerator::new);
    private int modification;
    private boolean fZh2Z;

    public boolean contains(String s1, String s2) {
        Accelerator accelerator = acc.get();
        accelerator.use(s1);
        for (int start = 0; start <= s1.length(); start++) {
            if (accelerator.matches(start, s2, 0)) return true;
        }
        return false;
    }

    public Config config() {
        return new Config();
    }

    /** A change of the settings; commit applies it. */
    public final class Config {
        private boolean fZh2Z = PinIn.this.fZh2Z;

        public Config fZh2Z(boolean value) {
            fZh2Z = value;
            return this;
        }

        public void commit() {
            PinIn.this.fZh2Z = fZh2Z;
            modification++;
        }
    }

    private Set<String> spellings(char character) {
        Set<String> spellings = new LinkedHashSet<>();
        for (String pinyin : PINYIN.getOrDefault(character, List.of())) {
            spellings.add(pinyin);
            if (fZh2Z && pinyin.startsWith("zh")) spellings.add("z" + pinyin.substring(2));
            else if (fZh2Z && pinyin.startsWith("z")) spellings.add("zh" + pinyin.substring(1));
        }
        return spellings;
    }

    private final class Accelerator {
        private String text;
        private List<Set<String>> spellings;

        void use(String text) {
            if (text.equals(this.text)) return;
            this.text = text;
            spellings = text.chars().mapToObj(character -> spellings((char) character)).toList();
        }

        /** Whether the query from index j matches the text from index i on. */
        boolean matches(int i, String query, int j) {
            if (j == query.length()) return true;
            if (i == text.length()) return false;
            if (text.charAt(i) == query.charAt(j) && matches(i + 1, query, j + 1)) return true;
            for (String spelling : spellings.get(i)) {
                for (int length = 1; length <= spelling.length() && j + length <= query.length(); length++) {
                    if (query.regionMatches(j, spelling, 0, length) && matches(i + 1, query, j + length)) return true;
                }
            }
            return false;
        }
    }

    private static Map<Character, List<String>> load() {
        Map<Character, List<String>> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PinIn.class.getResourceAsStream("pinyin.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                table.put(parts[0].charAt(0), List.of(parts).subList(1, parts.length));
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return table;
    }
}
