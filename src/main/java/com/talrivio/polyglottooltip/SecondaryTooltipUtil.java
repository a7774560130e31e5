package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.core.SecondaryLanguagePolicy;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_2561;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Adds the names in the display languages to a tooltip, under its title line or the line that shows the name.
 */
public final class SecondaryTooltipUtil {
    private SecondaryTooltipUtil() {
    }

    public static boolean shouldShowSecondaryLanguage() {
        return SecondaryLanguagePolicy.shouldShow(Config.ALWAYS_SHOW.get(),
                Minecraft.getInstance().getLanguageManager().getSelected(), Config.DISPLAY_LANGUAGE.get());
    }

    public static void insertSecondaryName(List<Component> tooltip, ItemStack stack) {
        insertNames(tooltip, 1, tooltip.get(0).getString(), LanguageCache.getInstance().resolveDisplayNamesForAll(stack));
    }

    /** Inserts under the first line that shows the name (a stored-contents line), else under the title. */
    public static void insertSecondaryName(List<Component> tooltip, Component name) {
        String shown = name.getString();
        int line = IntStream.range(0, tooltip.size())
                .filter(index -> tooltip.get(index).getString().contains(shown)).findFirst().orElse(0);
        insertNames(tooltip, line + 1, shown, LanguageCache.getInstance().resolveComponentsForAll(name));
    }

    /** The Fabric form: intermediary names for the same types at run time. */
    @SuppressWarnings("unchecked")
    public static void insertSecondaryName(List<class_2561> tooltip, class_2561 name) {
        insertSecondaryName((List<Component>) (List<?>) tooltip, name);
    }

    /**
     * Names equal to the shown one are dropped so it is not echoed; the rest keep language order,
     * directly under the given line.
     */
    private static void insertNames(List<Component> tooltip, int index, String shown, List<String> names) {
        tooltip.addAll(index, names.stream()
                .filter(name -> !name.equals(shown))
                .map(SecondaryTooltipUtil::createTooltipSecondaryLine)
                .toList());
    }

    public static MutableComponent createTooltipSecondaryLine(String name) {
        return ComponentFactory.literal(name)
                .withStyle(LegacyFormatStyleUtil.toStyle(Config.TOOLTIP_SECONDARY_NAME_FORMAT.get()));
    }
}
