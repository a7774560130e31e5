/*
 * Checks that Controlling's key-binding search, with en_us and zh_cn in use, matches the zh_cn
 * text of a binding's name, its category and its key, each under its own SearchType.
 */
package com.talrivio.polyglottooltip.integration.controlling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.blamejared.controlling.client.NewKeyBindsList.KeyEntry;
import com.blamejared.controlling.client.NewKeyBindsScreen;
import com.blamejared.controlling.client.NewKeyBindsScreen.SearchType;
import com.talrivio.polyglottooltip.ModernClient;

import java.util.List;

import net.minecraft.client.KeyMapping;
import org.junit.jupiter.api.Test;

class ControllingSearchTest {
    @Test
    void keybindListMatchesTranslatedNameCategoryAndKey() {
        ModernClient.use("en_us", "zh_cn");
        KeyEntry jump = new KeyEntry(new KeyMapping("key.jump", "key.keyboard.space", "key.categories.movement"));
        NewKeyBindsScreen screen = new NewKeyBindsScreen(List.of(jump));
        assertEquals(List.of(jump), screen.filterKeys("跳跃", SearchType.NAME));
        assertEquals(List.of(jump), screen.filterKeys("移动", SearchType.CATEGORY));
        assertEquals(List.of(jump), screen.filterKeys("空格", SearchType.KEY));
        // The key's zh_cn text searched as a NAME finds nothing, showing that each SearchType
        // looks only at its own field.
        assertEquals(List.of(), screen.filterKeys("空格", SearchType.NAME));
    }
}
