// Stand-in for Minecraft 1.21's Style.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    /**
     * Only a color and a set of format codes are kept; Minecraft's Style also carries click,
     * hover, insertion and font.
     */
    private final ChatFormatting color;
    private final Set<ChatFormatting> formats;

    private Style(ChatFormatting color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    /** isEmpty under its 1.20.1 SRG name. */
    public boolean m_131179_() {
        return isEmpty();
    }

    public Style applyFormat(ChatFormatting formatting) {
        if (formatting == ChatFormatting.RESET) return EMPTY;
        if (formatting.isColor()) return new Style(formatting, formats);
        Set<ChatFormatting> next = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        next.add(formatting);
        return new Style(color, next);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Style style && color == style.color && formats.equals(style.formats);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, formats);
    }
}
