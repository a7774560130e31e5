/*
 * Hovers items on the shared NeoForge client and checks the lines the mod adds. Each display
 * language other than the game's gives a name line in the configured format, enchantment lines get
 * their translations after a bar, and GTCEu containers add their fluid to the name. Each test
 * calls ModernClient.use first, which resets the format and alwaysShow, so the changes made here
 * do not carry into the next test.
 */
package com.talrivio.polyglottooltip;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.fml.loading.NeoForgeClient;
import org.junit.jupiter.api.Test;

class ItemTooltipTest {
    @Test
    void secondaryNamesGoUnderTheTitleInTheConfiguredFormatLeavingOutTheTitle() {
        // en_us is both the game language and the first display language, so it adds no line:
        // three display languages give two secondary lines.
        NeoForgeClient client = ModernClient.use("en_us", "en_us", "zh_cn", "ja_jp");
        ItemStack stone = new ItemStack(Items.STONE);
        List<Component> tooltip = client.hover(stone);
        assertEquals(List.of("Stone", "石头", "石"), lines(tooltip));
        // The default format &7 turns into gray on the secondary line.
        assertEquals(Style.EMPTY.applyFormat(ChatFormatting.GRAY), tooltip.get(1).getStyle());

        // &e and &o become yellow and italic; no reload is done, yet the next hover already uses
        // them.
        Config.TOOLTIP_SECONDARY_NAME_FORMAT.set("&e&o");
        assertEquals(Style.EMPTY.applyFormat(ChatFormatting.YELLOW).applyFormat(ChatFormatting.ITALIC),
                client.hover(stone).get(1).getStyle());
    }

    @Test
    void enchantmentLinesGetTheOtherLanguagesAfterABar() {
        NeoForgeClient client = ModernClient.use("en_us", "zh_cn", "ja_jp");
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.enchant(Enchantments.MENDING, 1);
        book.enchant(Enchantments.SHARPNESS, 3);
        // Name lines are added per language under the title, but each enchantment stays one line
        // with the other languages joined by ｜ and the level numeral kept.
        assertEquals(List.of("Enchanted Book", "附魔书", "エンチャントの本", "Mending｜经验修补｜修繕", "Sharpness III｜锋利 III｜ダメージ増加 III"),
                lines(client.hover(book)));
    }

    @Test
    void withoutAlwaysShowTheGameLanguageAloneAddsNothing() {
        NeoForgeClient client = ModernClient.use("zh_cn", "zh_cn");
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(Enchantments.SHARPNESS, 3);
        // The only display language equals the game language zh_cn, so the tooltip is the game's
        // own.
        assertEquals(List.of("钻石剑", "锋利 III"), lines(client.hover(sword)));
        assertFalse(SecondaryTooltipUtil.shouldShowSecondaryLanguage());
        // alwaysShow forces the secondary line even when the languages match.
        Config.ALWAYS_SHOW.set(true);
        assertTrue(SecondaryTooltipUtil.shouldShowSecondaryLanguage());
    }

    @Test
    void gtceuDrumsAndSuperTanksShowTheirStoredFluidInEachLanguageUnlessItIsEmpty() {
        NeoForgeClient client = ModernClient.use("en_us", "en_us", "zh_cn");
        // A filled drum's secondary name takes the fluid in parentheses, while the stored line
        // stays in the game language.
        assertEquals(List.of("Steel Drum", "钢桶(水)", "Stored: Water, 8000 mB"),
                lines(client.hover(client.stack("gtceu:steel_drum", "fluid=water:8000"))));
        assertEquals(List.of("LV Super Tank", "低压超级缸(水)", "Stored: Water, 1000 mB"),
                lines(client.hover(client.stack("gtceu:lv_super_tank", "fluid=water:1000"))));
        // With fluid=empty:0 the secondary name is the bare name, without parentheses.
        assertEquals(List.of("Steel Drum", "钢桶", "Stored: Empty, 0 mB"),
                lines(client.hover(client.stack("gtceu:steel_drum", "fluid=empty:0"))));
    }
}
