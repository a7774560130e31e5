package com.talrivio.polyglottooltip.integration.industrialforegoing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.buuz135.industrial.item.addon.SpeedAddonItem;
import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.ModernClient;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class IndustrialForegoingAddonNameTest {
    @Test
    void forgeAddonNamesResolveInEveryDisplayLanguage() {
        ModernClient.use("en_us", "zh_cn");
        ItemStack addon = new ItemStack(ModernClient.register("industrialforegoing:speed_addon_3", new SpeedAddonItem(3)));
        assertEquals(List.of("速度升级 3"), LanguageCache.getInstance().resolveComponentsForAll(addon.m_41786_()));
    }
}
