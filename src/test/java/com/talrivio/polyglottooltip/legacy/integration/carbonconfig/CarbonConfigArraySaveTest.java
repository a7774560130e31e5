/*
 * Checks that a config array entry edited after an earlier entry was removed is saved at its
 * current position, not at the one it had when its handle was taken.
 */
package com.talrivio.polyglottooltip.legacy.integration.carbonconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.util.ArrayList;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import carbonconfiglib.gui.impl.forge.ForgeArray;
import carbonconfiglib.gui.impl.forge.ForgeValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CarbonConfigArraySaveTest {
    @TempDir
    File game;

    @Test
    void editingAnEntryAfterARemovalSavesItIntoItsOwnSlot() {
        ModsClient.start(game);
        List<String> stored = new ArrayList<>(Arrays.asList("iron", "gold", "copper"));
        ForgeArray array = new ForgeArray(stored);
        // The handle for copper is taken while copper sits at index 2.
        ForgeValue copper = array.get(2);
        array.remove(0);

        // After index 0 is removed, copper sits at index 1, so "tin" must replace it there.
        array.save("tin", copper);

        // Iron is gone and copper's slot now holds tin, leaving a list of two.
        assertEquals(Arrays.asList("gold", "tin"), stored);
    }
}
