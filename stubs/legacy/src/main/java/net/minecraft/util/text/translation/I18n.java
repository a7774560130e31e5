// Stand-in for Minecraft 1.12.2's util.text.translation.I18n.
package net.minecraft.util.text.translation;

public class I18n {
    public static String func_74838_a(String key) {
        String value = LanguageMap.current.get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args) {
        String format = func_74838_a(key);
        try {
            return String.format(format, args);
        } catch (java.util.IllegalFormatException error) {
            return "Format error: " + format;
        }
    }

    public static boolean func_94522_b(String key) {
        return LanguageMap.current.containsKey(key);
    }

    public static String func_150826_b(String key) {
        String value = LanguageMap.fallback.get(key);
        return value == null ? key : value;
    }
}
