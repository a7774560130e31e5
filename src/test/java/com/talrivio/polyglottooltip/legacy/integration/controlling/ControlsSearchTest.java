/*
 * Checks key-binding search in two control screens. Each must filter bindings by their secondary
 * names. The open screen must be filtered again when the game language changes. The bindings are
 * placed in client.minecraft.field_71474_y.field_74324_K, and the assertions expect both screens
 * to list from there.
 */
package com.talrivio.polyglottooltip.legacy.integration.controlling;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;

import net.minecraft.client.settings.KeyBinding;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;
import us.getfluxed.controlsearch.client.gui.GuiNewControls;

class ControlsSearchTest {
    @TempDir
    File game;

    @Test
    void keyListsFilterBySecondaryNamesAndTheOpenOneReFiltersAfterALanguageChange() {
        ForgeClient client = ModsClient.start(game);
        KeyBinding mode = new KeyBinding("mekanism.key.mode", 50, "Mekanism");
        // A movement binding is listed beside the mode binding so the search has one to leave out.
        client.minecraft.field_71474_y.field_74324_K = new KeyBinding[] {new KeyBinding("key.jump", 57, "key.categories.movement"), mode};
        GuiNewControls controls = new GuiNewControls();
        io.enderdev.endermodpacktweaks.features.keybinds.GuiNewControls tweaks =
                new io.enderdev.endermodpacktweaks.features.keybinds.GuiNewControls();

        // 模式 must keep only the mode binding, through its zh_cn name, in both screens.
        controls.search = "模式";
        controls.refreshKeys();
        tweaks.searchText = "模式";
        tweaks.refreshKeys();
        assertEquals(singletonList(mode), controls.keys);
        assertEquals(singletonList(mode), tweaks.visible);

        controls.search = "mode";
        controls.refreshKeys();
        // Only this screen is made the open one; its list is not refreshed again by hand.
        client.minecraft.field_71462_r = controls;
        client.lang("zh_cn");
        // After the switch, the query "mode" keeps no binding.
        assertEquals(emptyList(), controls.keys);
    }
}
