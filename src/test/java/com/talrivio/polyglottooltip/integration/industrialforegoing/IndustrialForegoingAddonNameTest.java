/*
 * Registers Industrial Foregoing addon items under their ids and checks that LanguageCache
 * resolves each stack's hover name for the display languages. With en_us and zh_cn in use, each
 * addon is expected to yield a single entry, its zh_cn name with the level number.
 */
package com.talrivio.polyglottooltip.integration.industrialforegoing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.buuz135.industrial.item.addon.EfficiencyAddonItem;
import com.buuz135.industrial.item.addon.ProcessingAddonItem;
import com.buuz135.industrial.item.addon.RangeAddonItem;
import com.buuz135.industrial.item.addon.SpeedAddonItem;
import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.ModernClient;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class IndustrialForegoingAddonNameTest {
    @Test
    void forgeAddonNamesResolveInEveryDisplayLanguage() {
        ModernClient.use("en_us", "zh_cn");
        assertEquals(List.of("速度升级 3"), names("speed_addon_3", new SpeedAddonItem(3)));
        assertEquals(List.of("效率升级 2"), names("efficiency_addon_2", new EfficiencyAddonItem(2)));
        assertEquals(List.of("加工升级 1"), names("processing_addon_1", new ProcessingAddonItem(1)));
        // The range addon is registered as range_addon_0 and built with 0, yet its expected name
        // ends in 1, so the level shown is not simply the constructor argument.
        assertEquals(List.of("范围升级 1"), names("range_addon_0", new RangeAddonItem(0)));
    }

    private static List<String> names(String id, Item addon) {
        // Each addon is registered under its industrialforegoing id before a stack is built from
        // it; m_41786_ on that stack supplies the component that resolveComponentsForAll resolves.
        ItemStack stack = new ItemStack(ModernClient.register("industrialforegoing:" + id, addon));
        return LanguageCache.getInstance().resolveComponentsForAll(stack.m_41786_());
    }
}
