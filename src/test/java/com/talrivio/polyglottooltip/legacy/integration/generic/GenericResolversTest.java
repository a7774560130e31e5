/*
 * Both mods are installed, but the config turns off their name integrations, so their items can
 * get secondary names only from the generic resolvers. The first test follows the tooltip and
 * /polyglot why for each kind of name. The second calls FormatNameResolver.compose directly. That
 * method reads the arguments out of a shown name using the English format, translates them one by
 * one and places them into a target format. It returns null when the name and the formats don't
 * fit.
 */
package com.talrivio.polyglottooltip.legacy.integration.generic;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

/** Names that no key matches: a mod item named by its bare key, one named by a format, and a composite name. */
class GenericResolversTest {
    @TempDir
    static File game;
    static ForgeClient client;

    @BeforeAll
    static void start() throws IOException {
        Path config = Files.createDirectories(game.toPath().resolve("config"));
        // These two switches are what leave the tconstruct and extracells items to the generic
        // resolvers.
        Files.write(config.resolve("polyglottooltip.cfg"),
                ("general {\n    S:displayLanguage <\n        zh_cn\n        ja_jp\n     >\n}\n"
                        + "integrations {\n    B:names-tconstruct=false\n    B:names-extracells=false\n}\n").getBytes(StandardCharsets.UTF_8));
        client = ForgeClient.start(game, "tconstruct", "extracells");
    }

    @Test
    void bareKeyFormatAndCompositeNamesReachTheTooltip() {
        // With their own names off, the empty fluid pattern is named by its bare key and the Tinkers pattern ("%s Pattern") is named through its format.
        ItemStack pattern = ForgeClient.item("tconstruct:pattern");
        // The PartType tag set here supplies the part that appears in the expected Pickaxe Head
        // Pattern.
        pattern.func_77982_d(new NBTTagCompound());
        pattern.func_77978_p().func_74778_a("PartType", "tconstruct:pick_head");
        // Only a zh_cn line is expected for this item.
        assertEquals(asList("Fluid Pattern", "§7流体样板"), client.hover("extracells:pattern.fluid"));
        client.hold(ForgeClient.item("extracells:pattern.fluid"));
        assertTrue(client.chat("/polyglot why").contains("Names come from: BareKeyResolver"));
        assertEquals(asList("Pickaxe Head Pattern", "§7镐头模具"), client.hover(pattern));
        // Spawn eggs and named heads are composite names: the mob or item part is translated,
        // while the owner's name is kept as it is.
        assertEquals(asList("Spawn Pig", "§7生成 猪", "§7スポーン ブタ"), client.hover("spawn_egg,entity=pig"));
        assertEquals(asList("Steve's Head", "§7Steve's 头", "§7Steve's 頭"), client.hover("skull@3,owner=Steve"));
        client.hold(ForgeClient.item("skull@3,owner=Steve"));
        List<String> why = client.chat("/polyglot why");
        // The head counts as a partial composite, and why lists the part left untranslated for
        // each language.
        assertTrue(why.contains("Names come from: CompositeNameResolver(partial)"), why.toString());
        assertTrue(why.contains("zh_cn: left untranslated: Steve's"), why.toString());
    }

    @Test
    void formatArgumentsAreReadBackByPositionAndMustFitTheFormat() {
        // Reading "%2$s %1$s Ingot" against "Hot Iron Ingot" gives argument 2 = Hot and argument 1
        // = Iron; Iron becomes 铁, Hot has no translation and is kept, and "%1$s%2$s锭" places them
        // as 铁Hot锭.
        ResolvedName name = FormatNameResolver.compose("%2$s %1$s Ingot", "Hot Iron Ingot", "%1$s%2$s锭",
                text -> "Iron".equals(text) ? "铁" : null);
        assertEquals("铁Hot锭", name.name());
        // Arguments the translator returns null for are kept in the name and listed here.
        assertEquals(asList("Hot"), name.untranslated());
        // Null when the shown name does not fit the English format, here "Plate" where "Ingot" is
        // expected.
        assertNull(FormatNameResolver.compose("%s Ingot", "Iron Plate", "%s锭", text -> "铁"));
        // Null when the target format asks for an argument the English format lacks, here %2$s
        // against a single %s.
        assertNull(FormatNameResolver.compose("%s Ingot", "Iron Ingot", "%2$s锭", text -> "铁"));
    }
}
