/*
 * Tests Carbon Config's ForgeArray in its current shape: editing one row of a three-entry language
 * list must change only that entry. The mixin plugin, loaded by name through
 * MixinPluginTest.plugin, is asked about each mixin against its target class name and must accept
 * only the save mixin.
 */
package com.talrivio.polyglottooltip.integration.carbonconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import carbonconfiglib.gui.impl.forge.ForgeArray;
import com.talrivio.polyglottooltip.integration.MixinPluginTest;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;

/** Carbon Config's array editor (M19): the fix for the shape at hand applies; the guard tells the two shapes apart. */
class CarbonConfigTest {
    private static final String ARRAY = "carbonconfiglib.gui.impl.forge.ForgeArray";
    private static final String VALUE = "carbonconfiglib.gui.impl.forge.ForgeValue";
    private static final String MIXINS = "com.talrivio.polyglottooltip.mixin.carbonconfig.";

    @Test
    void anEditedRowSavesToItsOwnEntry() {
        ForgeArray array = new ForgeArray(List.of("en_us", "zh_cn", "ja_jp"));
        // Index 2 is the last row, so ja_jp is replaced by ko_kr while en_us and zh_cn stay as
        // they were.
        array.getValues().get(2).set("ko_kr");
        assertEquals(List.of("en_us", "zh_cn", "ko_kr"), array.getCurrentValues());
    }

    @Test
    void theGuardAcceptsEachFixOnlyOnTheShapeItMends() throws Exception {
        IMixinConfigPlugin plugin = MixinPluginTest.plugin("LegacyMixinExtrasBootstrapPlugin");
        // The expected booleans follow the three calls in order: the save mixin on ForgeArray is
        // applied, while the removal mixin on ForgeArray and the value accessor on ForgeValue are
        // both refused.
        assertEquals(List.of(true, false, false), List.of(plugin.shouldApplyMixin(ARRAY, MIXINS + "CarbonForgeArraySaveMixin"),
                plugin.shouldApplyMixin(ARRAY, MIXINS + "LegacyCarbonForgeArrayRemoveMixin"),
                plugin.shouldApplyMixin(VALUE, MIXINS + "LegacyCarbonForgeValueAccessor")));
    }
}
