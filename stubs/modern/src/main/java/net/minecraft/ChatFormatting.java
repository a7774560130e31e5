// Stand-in for Minecraft 1.21's ChatFormatting.
package net.minecraft;

import java.util.regex.Pattern;

/**
 * Unlike Minecraft, where toString gives the section sign and code, toString here gives the
 * constant's name, and no RGB color is kept.
 */
public enum ChatFormatting {
    BLACK('0', true), DARK_BLUE('1', true), DARK_GREEN('2', true), DARK_AQUA('3', true), DARK_RED('4', true),
    DARK_PURPLE('5', true), GOLD('6', true), GRAY('7', true), DARK_GRAY('8', true), BLUE('9', true),
    GREEN('a', true), AQUA('b', true), RED('c', true), LIGHT_PURPLE('d', true), YELLOW('e', true), WHITE('f', true),
    OBFUSCATED('k', false), BOLD('l', false), STRIKETHROUGH('m', false), UNDERLINE('n', false), ITALIC('o', false),
    RESET('r', false);

    private static final Pattern STRIP_FORMATTING_PATTERN = Pattern.compile("(?i)\u00A7[0-9A-FK-OR]");
    private final char code;
    private final boolean color;

    ChatFormatting(char code, boolean color) {
        this.code = code;
        this.color = color;
    }

    public boolean isColor() {
        return color;
    }

    public static ChatFormatting getByCode(char code) {
        char lower = Character.toLowerCase(code);
        for (ChatFormatting formatting : values()) {
            if (formatting.code == lower) return formatting;
        }
        return null;
    }

    /** stripFormatting under its 1.20.1 SRG name. */
    public static String m_126649_(String text) {
        return text == null ? null : STRIP_FORMATTING_PATTERN.matcher(text).replaceAll("");
    }
}
