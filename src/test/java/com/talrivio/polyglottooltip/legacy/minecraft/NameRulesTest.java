/*
 * Checks the rules the tooltip jobs use. SecondaryNames filters names; TooltipLines inserts them
 * or holds them back; EnchantmentLines and EnchantmentNames build enchantment text;
 * ContainedFluidNames matches fluid words and combines titles. Each test feeds small literal
 * inputs and compares exact outputs.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

/** The rules the tooltip jobs rest on. */
class NameRulesTest {
    /**
     * Builds a map from alternating key and value arguments; insertion order keeps the language
     * order, and an odd count throws at pairs[i + 1].
     */
    private static Map<String, String> names(String... pairs) {
        Map<String, String> names = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            names.put(pairs[i], pairs[i + 1]);
        }
        return names;
    }

    @Test
    void secondaryNamesDropTheGameLanguageUnlessAlwaysShownTheShownNameAndRepeats() {
        Map<String, String> byLanguage = names("zh_cn", "石头", "zh_tw", "石頭", "ja_jp", " 石头 ", "ko_kr", "§lStone");
        List<String> languages = asList("zh_cn", "zh_tw", "ja_jp", "ko_kr");
        // The game language is zh_tw and the flag is false, so zh_tw is dropped. ja_jp's padded
        // name repeats zh_cn's and ko_kr's §lStone equals the shown name, so only 石头 is left.
        assertEquals(singletonList("石头"), SecondaryNames.of("Stone", languages, byLanguage, false, "zh_tw").names());
        // With true, the game language's 石頭 is kept, giving two names in language order.
        assertEquals(asList("石头", "石頭"), SecondaryNames.of("Stone", languages, byLanguage, true, "zh_tw").names());
        // With no names at all the result is empty.
        assertTrue(SecondaryNames.of("Stone", languages, names(), true, "en_us").isEmpty());
    }

    @Test
    void namesGoRightAfterTheNameLineWithThePrefixUnlessTheyRepeatIt() {
        List<String> lines = new ArrayList<>(asList("§bStone", "Body"));
        // Stone repeats the name line, even though that line carries §b, so it is skipped. The
        // others take the §7 prefix and go right after the name line, before Body.
        TooltipLines.insertAfterName(lines, asList("石头", "Stone", "石"), "§7");
        assertEquals(asList("§bStone", "§7石头", "§7石", "Body"), lines);
        // Returns false when no line equals Missing.
        assertFalse(TooltipLines.insertAfterLine(lines, "Missing", asList("x"), ""));
        List<String> tooltip = new ArrayList<>(asList("Stone"));
        TooltipLines handler = new TooltipLines(stack -> SecondaryNames.of("Stone", asList("zh_cn"),
                names("zh_cn", "石头"), true, "en_us"));
        // Inside withoutSecondaryLines the handler adds nothing; the same handler run afterwards
        // adds the §7 line.
        TooltipLines.withoutSecondaryLines(() -> {
            handler.onTooltip(new ItemTooltipEvent(ItemStack.field_190927_a, null, tooltip, null));
            return null;
        });
        assertEquals(asList("Stone"), tooltip);
        handler.onTooltip(new ItemTooltipEvent(ItemStack.field_190927_a, null, tooltip, null));
        assertEquals(asList("Stone", "§7石头"), tooltip);
    }

    @Test
    void enchantmentLinesKeepACustomLevelAndTheLinesStyle() {
        // Keeps the text after the name, leading space included, so §dSharpness X gives " X".
        assertEquals(" X", EnchantmentLines.levelSuffix("§dSharpness X", "Sharpness"));
        // Sharpnessy has no space after the name, so there is no level suffix and null comes back.
        assertNull(EnchantmentLines.levelSuffix("Sharpnessy", "Sharpness"));
        List<String> lines = new ArrayList<>(asList("Sword", "§cCurse"));
        // Curse repeats the line's name and is skipped. 诅咒 is joined after a grey ｜ separator and
        // keeps the line's own §c.
        assertTrue(EnchantmentLines.append(lines, "§cCurse", asList("诅咒", "Curse")));
        assertEquals("§cCurse §7｜ §c诅咒", lines.get(1));
        assertFalse(EnchantmentLines.append(lines, "Sword", asList("剑")));
        assertEquals("Sharpness", EnchantmentNames.compose("Sharpness", null, false));
        // With null and true, compose gives null rather than the bare name.
        assertNull(EnchantmentNames.compose("Sharpness", null, true));
    }

    @Test
    void aFluidCountsOnlyWhenMentionedAsAWordAndIsAddedToEachTitle() {
        // Case is ignored, and the colon after water still counts as a word end.
        assertTrue(ContainedFluidNames.mentions("water: 1000 mB", "Water", true));
        // Lava inside Lavabo is not a whole word.
        assertFalse(ContainedFluidNames.mentions("Lavabo", "Lava", true));
        assertTrue(ContainedFluidNames.mentions("水 1000 mB", "水", true));
        // 水 followed by 桶 is not a mention, while 水 followed by a space is.
        assertFalse(ContainedFluidNames.mentions("水桶", "水", true));
        List<String> languages = asList("zh_cn", "ja_jp");
        SecondaryNames titles = SecondaryNames.of("Bucket", languages, names("zh_cn", "桶", "ja_jp", "水入りバケツ"), true, "en_us");
        SecondaryNames water = SecondaryNames.of("Water", languages, names("zh_cn", "水", "ja_jp", "水"), true, "en_us");
        // zh_cn's title 桶 lacks the fluid, so 水 is added in parentheses, while ja_jp's title
        // already contains 水 and stays as it is.
        assertEquals(asList("桶 (水)", "水入りバケツ"), ContainedFluidNames.combine("Bucket", titles, singletonList(water), languages));
    }
}
