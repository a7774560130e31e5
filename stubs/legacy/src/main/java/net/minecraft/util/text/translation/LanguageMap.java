// Stand-in for Minecraft 1.12.2's LanguageMap: the translations of the current language.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class LanguageMap {
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    static volatile Map<String, String> current = new HashMap<>();
    static volatile Map<String, String> fallback = new HashMap<>();

    /** Replaces the current language's table (fallback: the en_us table). */
    public static void replaceWith(Map<String, String> table, Map<String, String> english) {
        current = new HashMap<>(table);
        fallback = new HashMap<>(english);
    }

    /** Forge's addition: merges the entries of a .lang stream into the current table. */
    public static synchronized void inject(InputStream in) {
        Map<String, String> table = new HashMap<>(current);
        try {
            parse(in, table);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        current = table;
    }

    /** Reads one .lang file into the table: key=value lines, # comments, numeric formats as %s. */
    public static void parse(InputStream in, Map<String, String> table) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int at = line.indexOf('=');
                if (!line.isEmpty() && line.charAt(0) != '#' && at > 0) {
                    table.put(line.substring(0, at), NUMERIC.matcher(line.substring(at + 1)).replaceAll("%$1s"));
                }
            }
        }
    }
}
