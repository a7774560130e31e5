package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.core.SecondaryLanguagePolicy;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Adds the names in the display languages under a tooltip's title line.
 */
public final class SecondaryTooltipUtil {
    private SecondaryTooltipUtil() {
    }

    public static boolean shouldShowSecondaryLanguage() {
        return SecondaryLanguagePolicy.shouldShow(Config.ALWAYS_SHOW.get(),
                Minecraft.getInstance().getLanguageManager().getSelected(), Config.DISPLAY_LANGUAGE.get());
    }

    public static void insertSecondaryName(List<Component> tooltip, ItemStack stack) {
        insertNames(tooltip, LanguageCache.getInstance().resolveDisplayNamesForAll(stack));
    }

    public static void insertSecondaryName(List<Component> tooltip, Component name) {
        insertNames(tooltip, LanguageCache.getInstance().resolveComponentsForAll(name));
    }

    /** The Fabric form: intermediary names for the same types at run time. */
    @SuppressWarnings("unchecked")
    public static void insertSecondaryName(List<class_2561> tooltip, class_2561 name) {
        insertSecondaryName((List<Component>) (List<?>) tooltip, (Component) name);
    }

    /**
     * Names equal to the title are dropped so the title is not echoed; the rest keep language
     * order, directly under the title.
     */
    private static void insertNames(List<Component> tooltip, List<String> names) {
        String title = tooltip.get(0).getString();
        tooltip.addAll(1, names.stream()
                .filter(name -> !name.equals(title))
                .map(SecondaryTooltipUtil::createTooltipSecondaryLine)
                .toList());
    }

    public static MutableComponent createTooltipSecondaryLine(String name) {
        return ComponentFactory.literal(name)
                .withStyle(LegacyFormatStyleUtil.toStyle(Config.TOOLTIP_SECONDARY_NAME_FORMAT.get()));
    }
}
