package com.talrivio.polyglottooltip;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

/**
 * Reads format strings made of '&' + code pairs, such as "&7" or "&e&o", with the codes 0-9, a-f,
 * k-o and r in either case. The empty string is valid and means no formatting.
 */
public final class LegacyFormatStyleUtil {
    private LegacyFormatStyleUtil() {
    }

    public static boolean isValidLegacyFormatString(String value) {
        if (value.length() % 2 != 0) return false;
        for (int i = 0; i < value.length(); i += 2) {
            if (value.charAt(i) != '&' || ChatFormatting.getByCode(value.charAt(i + 1)) == null) return false;
        }
        return true;
    }

    /** Applies the codes in order, so "&l&7" is bold gray and "&7&r" is plain. */
    public static Style toStyle(String value) {
        Style style = Style.EMPTY;
        for (int i = 1; i < value.length(); i += 2) {
            style = style.applyFormat(ChatFormatting.getByCode(value.charAt(i)));
        }
        return style;
    }
}
