// Stand-in for Minecraft 1.12.2's client I18n.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        String format = net.minecraft.util.text.translation.I18n.func_74838_a(key);
        try {
            return String.format(format, args);
        } catch (IllegalFormatException error) {
            return "Format error: " + format;
        }
    }
}
