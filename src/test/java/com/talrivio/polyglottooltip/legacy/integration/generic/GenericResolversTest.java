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

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

/** Names that no key matches: a mod item named by its bare key, one named by a format, and a composite name. */
class GenericResolversTest {
    @TempDir
    static File game;
    static ForgeClient client;
    static final Item CRATE = new Item() {
        @Override
        public String func_77653_i(ItemStack stack) {
            return String.format(I18n.func_74838_a(func_77667_c(stack) + ".name"), stack.func_77978_p().func_74779_i("Label"));
        }
    }.func_77655_b("polyglottest.crate");

    @BeforeAll
    static void start() throws IOException {
        Path config = Files.createDirectories(game.toPath().resolve("config"));
        Files.write(config.resolve("polyglottooltip.cfg"),
                "general {\n    S:displayLanguage <\n        zh_cn\n        ja_jp\n     >\n}\n".getBytes(StandardCharsets.UTF_8));
        Item.register("polyglottest:widget", new Item() {
            @Override
            public String func_77653_i(ItemStack stack) {
                return I18n.func_74838_a(func_77667_c(stack));
            }
        }.func_77655_b("polyglottest.widget"));
        Item.register("polyglottest:crate", CRATE);
        client = ForgeClient.start(game);
    }

    private static ItemStack crate(String label) {
        ItemStack stack = new ItemStack(CRATE);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("Label", label);
        return stack;
    }

    @Test
    void bareKeyFormatAndCompositeNamesReachTheTooltip() {
        assertEquals(asList("Widget", "§7小部件", "§7ウィジェット"), client.hover("polyglottest:widget"));
        assertEquals(asList("Crate of Stone", "§7石头箱", "§7石の箱"), client.hover(crate("Stone")));
        assertEquals(asList("Spawn Pig", "§7生成 猪", "§7スポーン ブタ"), client.hover("spawn_egg,entity=pig"));
        client.hold(crate("Steve"));
        List<String> why = client.chat("/polyglot why");
        assertTrue(why.contains("Names come from: FormatNameResolver(partial)"), why.toString());
        assertTrue(why.contains("zh_cn: left untranslated: Steve"), why.toString());
    }

    @Test
    void formatArgumentsAreReadBackByPositionAndMustFitTheFormat() {
        ResolvedName name = FormatNameResolver.compose("%2$s %1$s Ingot", "Hot Iron Ingot", "%1$s%2$s锭",
                text -> "Iron".equals(text) ? "铁" : null);
        assertEquals("铁Hot锭", name.name());
        assertEquals(asList("Hot"), name.untranslated());
        assertNull(FormatNameResolver.compose("%s Ingot", "Iron Plate", "%s锭", text -> "铁"));
        assertNull(FormatNameResolver.compose("%s Ingot", "Iron Ingot", "%2$s锭", text -> "铁"));
    }
}
