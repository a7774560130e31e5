/*
 * Runs against the older Carbon Config, where the mixin plugin picks the removal mixin instead of
 * the save mixin. It then checks that a row edited after a removal is written to its own entry.
 */
package com.talrivio.polyglottooltip.integration.carbonconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import carbonconfiglib.gui.impl.forge.ForgeArray;
import com.talrivio.polyglottooltip.integration.MixinPluginTest;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;

/** The older Carbon Config (M19), in the carbonconfig-older run: the guard takes the removal fix, which then applies. */
class OlderCarbonConfigTest {
    private static final String ARRAY = "carbonconfiglib.gui.impl.forge.ForgeArray";
    private static final String MIXINS = "com.talrivio.polyglottooltip.mixin.carbonconfig.";

    @Test
    void aRowEditedAfterARemovalSavesToItsOwnEntry() throws Exception {
        IMixinConfigPlugin plugin = MixinPluginTest.plugin("LegacyMixinExtrasBootstrapPlugin");
        // The guard is checked first, so a failure here points at mixin selection rather than at
        // the array behaviour below.
        assertEquals(List.of(false, true), List.of(plugin.shouldApplyMixin(ARRAY, MIXINS + "CarbonForgeArraySaveMixin"),
                plugin.shouldApplyMixin(ARRAY, MIXINS + "LegacyCarbonForgeArrayRemoveMixin")));

        ForgeArray array = new ForgeArray(List.of("en_us", "zh_cn", "ja_jp"));
        // Removing index 0 shifts the rows: zh_cn moves to index 0 and ja_jp to index 1, so
        // setting row 1 must replace ja_jp and give [zh_cn, ko_kr].
        array.removeNode(0);
        array.getValues().get(1).set("ko_kr");
        assertEquals(List.of("zh_cn", "ko_kr"), array.getCurrentValues());
    }
}
