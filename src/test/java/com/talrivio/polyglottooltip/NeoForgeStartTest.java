/*
 * Checks how the mod registers with NeoForge and handles its config on the shared client. It
 * checks that there is one client config bound to Config.SPEC and that the config screen lists
 * each value. It also checks that file edits apply with the reload impact of the changed key.
 * SearchScreenRefresh.generation is compared before and after edits: it rises by one for languages
 * or script matching and stays put for alwaysShow.
 */
package com.talrivio.polyglottooltip;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.NeoForgeClient;
import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @Test
    void theSpecIsTheClientConfigAndTheConfigScreenListsItsValues() {
        NeoForgeClient client = ModernClient.use("en_us", "zh_cn");
        List<ModConfig> configs = ConfigTracker.INSTANCE.configs("polyglottooltip");
        // Exactly one config is registered for the mod id, and it is of type CLIENT.
        assertEquals(List.of(ModConfig.Type.CLIENT), configs.stream().map(ModConfig::getType).toList());
        assertSame(Config.SPEC, configs.get(0).getSpec());

        Screen screen = client.openConfigScreen("polyglottooltip");
        assertEquals("Polyglot Tooltip Configuration", screen.getTitle().getString());
        // The widgets show the values that use just set, as use resets the other settings to their
        // defaults.
        assertEquals(List.of("Display Languages: [zh_cn]", "Always Show: false", "Chinese Script Matching: true",
                        "Tooltip Name Format: &7", "Jade Name Format: &7"),
                screen.children().stream().map(widget -> widget.getMessage().getString()).toList());
    }

    @Test
    void configFileEditsApplyWithTheirReloadImpact() throws IOException {
        NeoForgeClient client = ModernClient.use("en_us", "en_us");
        ItemStack stone = new ItemStack(Items.STONE);
        // Only the differences from this starting value are checked, so earlier tests may leave
        // any count behind.
        long generation = SearchScreenRefresh.generation();

        // A language change is a full reload: the hover shows ja_jp, and search screens are told
        // to refresh once.
        client.editConfig("polyglottooltip", "displayLanguage", List.of("ja_jp"));
        assertEquals(List.of("Stone", "石"), lines(client.hover(stone)));
        assertEquals(generation + 1, SearchScreenRefresh.generation());

        List<String> names = LanguageCache.getInstance().resolveDisplayNamesForAll(stone);
        // Script matching only affects search, so the generation rises again without changing the
        // names.
        client.editConfig("polyglottooltip", "enableChineseScriptMatching", false);
        assertEquals(generation + 2, SearchScreenRefresh.generation());
        client.editConfig("polyglottooltip", "alwaysShow", true);
        assertEquals(generation + 2, SearchScreenRefresh.generation());
        // alwaysShow affects neither search nor names: the generation stays and the same cached
        // list comes back.
        assertSame(names, LanguageCache.getInstance().resolveDisplayNamesForAll(stone));
    }
}
