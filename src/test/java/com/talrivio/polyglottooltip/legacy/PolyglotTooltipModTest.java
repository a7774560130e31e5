/*
 * Runs the mod in a client and checks what it adds to item tooltips and what the /polyglot command
 * replies. One static client is started once for the whole class. The @BeforeEach reset only
 * restores the game language, so a test that changes the config must put it back itself. Each
 * tooltip expectation lists the shown name first, then the lines added for the display languages
 * other than the game language, then any lines the item already had.
 */
package com.talrivio.polyglottooltip.legacy;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

/** The tooltip and command jobs, with zh_cn and ja_jp as display languages. */
class PolyglotTooltipModTest {
    @TempDir
    static File game;
    static ForgeClient client;

    @BeforeAll
    static void start() throws IOException {
        // The config file is written before ForgeClient.start so the display languages exist when
        // the client starts; the order zh_cn, ja_jp is the order of the secondary lines and of the
        // reload reply.
        Path config = Files.createDirectories(game.toPath().resolve("config"));
        Files.write(config.resolve("polyglottooltip.cfg"),
                "general {\n    S:displayLanguage <\n        zh_cn\n        ja_jp\n     >\n}\n".getBytes(StandardCharsets.UTF_8));
        // Installing "mekanism" makes the mekanism:machineblock item that the container test
        // hovers available.
        client = ForgeClient.start(game, "mekanism");
    }

    @BeforeEach
    void english() {
        // Tests switch the game language on the shared client, so each one starts again from
        // en_us.
        client.lang("en_us");
    }

    @Test
    void tooltipNamesFollowTheNameWithThePrefixAndSkipTheGameLanguage() {
        // In en_us both display languages add a line, each behind the default §7 format.
        assertEquals(asList("Stone", "§7石头", "§7石"), client.hover("stone"));
        client.lang("zh_cn");
        // With zh_cn as the game language, 石头 becomes the shown name and the zh_cn secondary line
        // is dropped, so only ja_jp remains.
        assertEquals(asList("石头", "§7石"), client.hover("stone"));
        // The config value uses & codes, which come out as § codes: "&a&o" turns the prefix into
        // §a§o.
        client.configure(client.configScreen(PolyglotTooltipMod.MOD_ID), singletonMap("tooltipSecondaryNameFormat", "&a&o"));
        assertEquals(asList("石头", "§a§o石"), client.hover("stone"));
        // Puts the default "&7" back so later tests on the shared client still see §7.
        client.configure(client.configScreen(PolyglotTooltipMod.MOD_ID), singletonMap("tooltipSecondaryNameFormat", "&7"));
    }

    @Test
    void enchantmentLinesGetTheirNamesAfterABar() {
        // Index 3 is the enchantment line; each display language's enchantment name, with the
        // level kept, follows a "§7｜ " separator.
        assertEquals("Sharpness V §7｜ 锋利 V §7｜ ダメージ増加 V", client.hover("diamond_sword,ench=sharpness:5").get(3));
        // A renamed item shows its custom name in italics (§o) with no secondary name lines, but
        // its enchantment line is still extended.
        assertEquals(asList("§oExcalibur", "Mending §7｜ 经验修补 §7｜ 修繕"), client.hover("diamond_sword,name=Excalibur,ench=mending:1"));
    }

    @Test
    void containersShowTheirFluidInEachLanguage() {
        // The ja_jp line keeps the English tank name but still carries 水 for the fluid, and the
        // amount line stays untranslated.
        assertEquals(asList("Basic Fluid Tank", "§7基础流体储罐 (水)", "§7Basic Fluid Tank (水)", "Water: 1000mB"),
                client.hover("mekanism:machineblock@1,fluid=water"));
    }

    @Test
    void potionsAndBannersAreNamedThroughTheirResolvers() {
        // The effect line §9Speed (3:00) stays as it was; only name lines are added.
        assertEquals(asList("Potion of Swiftness", "§7迅捷药水", "§7移動速度上昇のポーション", "§9Speed (3:00)"),
                client.hover("potion,potion=swiftness"));
        assertEquals(asList("Red Banner", "§7红色旗帜", "§7赤色の旗"), client.hover("banner@1"));
    }

    @Test
    void whyExplainsTheHeldItemsNames() {
        client.hold(ForgeClient.item("stone"));
        // The why reply has a fixed order: key, shown name, the key's own translation, whether
        // they agree, one line per display language, this item's resolvers, the resolver that
        // supplied the names, and the inactive integrations.
        assertEquals(asList("Translation key: tile.stone.name", "Shown name: Stone", "The key's translation: Stone",
                "The shown name comes from the key: yes", "zh_cn: 石头", "ja_jp: 石",
                "Special resolvers for this item: BareKeyResolver, FormatNameResolver, CompositeNameResolver",
                "Names come from: standard", "Inactive integrations: none"), client.chat("/polyglot why"));
        client.hold(ForgeClient.item("stone,name=Rock"));
        // A renamed item has no translation key to report.
        assertEquals("Translation key: none (the item is renamed)", client.chat("/polyglot why").get(0));
        client.hold(ItemStack.field_190927_a);
        // With ItemStack.field_190927_a in the main hand, the reply is only the hint line.
        assertEquals(singletonList("Hold an item in your main hand first."), client.chat("/polyglot why"));
    }

    @Test
    void reloadReportsTheNewGenerationAndBadUsageGetsTheUsageLine() {
        // The generation is read before the reload, so the reply must name it plus one; each
        // language is listed with its dictionary size as read after the reload.
        int next = SecondaryLanguages.generation() + 1;
        List<String> reply = client.chat("/polyglot reload");
        assertEquals(singletonList("Reloaded the languages (generation " + next + "): zh_cn ("
                + SecondaryLanguages.dictionaries().get("zh_cn").size() + "), ja_jp ("
                + SecondaryLanguages.dictionaries().get("ja_jp").size() + ")"), reply);
        // An extra argument after why gives the usage line instead of running why.
        assertEquals(singletonList("Usage: /polyglot <why|reload>"), client.chat("/polyglot why now"));
    }
}
