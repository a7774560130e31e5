package com.talrivio.polyglottooltip.integration.industrialforegoing;

import com.talrivio.polyglottooltip.integration.ReflectionHelper;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class IndustrialForegoingNameHelper {
    private static final String ADDONS = "com.buuz135.industrial.item.addon.";
    /** Addon item class to its name key. The range addon counts its tiers from 0, the others from 1. */
    private static final Map<String, String> ADDON_KEYS = Map.of(
            ADDONS + "SpeedAddonItem", "item.industrialforegoing.speed",
            ADDONS + "EfficiencyAddonItem", "item.industrialforegoing.efficiency",
            ADDONS + "ProcessingAddonItem", "item.industrialforegoing.processing",
            ADDONS + "RangeAddonItem", "item.industrialforegoing.range_addon");

    private IndustrialForegoingNameHelper() {}

    /**
     * Industrial Foregoing flattens its addon names into text in the game language. They are
     * rebuilt from the addon's key and its tier field.
     */
    public static Optional<String> tryResolveSpecialName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver
    ) {
        String key = ADDON_KEYS.get(stack.getItem().getClass().getName());
        if (key == null) return Optional.empty();
        int offset = key.endsWith("range_addon") ? 1 : 0;
        return ReflectionHelper.readField(stack.getItem(), "tier", Integer.class)
                .flatMap(tier -> componentResolver.apply(createAddonName(key, tier + offset)));
    }

    /** For example "item.industrialforegoing.speed" and 2 give "Speed Addon 2" in English. */
    public static Component createAddonName(String translationKey, int tier) {
        return ComponentFactory.translatable(translationKey).append(ComponentFactory.literal(" " + tier));
    }
}
