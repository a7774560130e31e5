package com.talrivio.polyglottooltip.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;

/** The plugins of the NeoForge and Forge configs (M21): which optional mixins they let apply. */
public class MixinPluginTest {
    private static final String MIXIN = "com.talrivio.polyglottooltip.mixin.";

    /**
     * A new instance of the plugin class Mixin loaded for a config. The package is Mixin's own, so the class is only
     * reached by reflection; nothing new of that package loads.
     */
    public static IMixinConfigPlugin plugin(String simpleName) throws ReflectiveOperationException {
        return (IMixinConfigPlugin) Class.forName(MIXIN + simpleName, false, ClassLoader.getSystemClassLoader())
                .getConstructor().newInstance();
    }

    @Test
    void bothPluginsGateTheOptionalMixinsOnTheClassesTheyNeed() throws ReflectiveOperationException {
        for (String name : List.of("OptionalIntegrationMixinPlugin", "LegacyMixinExtrasBootstrapPlugin")) {
            IMixinConfigPlugin plugin = plugin(name);
            assertEquals(List.of(true, false, true, false, true, false, false, false, false), List.of(
                    plugin.shouldApplyMixin("mezz.jei.gui.search.ElementSearchLowMem", MIXIN + "jei.JeiElementSearchLowMemMixin"),
                    plugin.shouldApplyMixin("me.towdium.pinin.Missing", MIXIN + "jec.JecPinInAcceleratorCacheMixin"),
                    plugin.shouldApplyMixin("me.towdium.jecharacters.utils.FakeTree", MIXIN + "jec.JecFakeTreeMixin"),
                    plugin.shouldApplyMixin("me.towdium.jecharacters.utils.Missing", MIXIN + "jec.JecFakeTreeMixin"),
                    plugin.shouldApplyMixin("appeng.client.gui.me.search.RepoSearch", MIXIN + "ae2.ForgeAe2RepoSearchReturnMixin"),
                    plugin.shouldApplyMixin("mezz.jei.core.search.PrefixInfo", MIXIN + "ae2.ForgeAe2RepoSearchReturnMixin"),
                    plugin.shouldApplyMixin("dev.emi.emi.search.EmiSearch", MIXIN + "emi.GtoEmiSearchMixin"),
                    plugin.shouldApplyMixin("mezz.jei.neoforge.platform.FluidHelper", MIXIN + "ldlib.GtoModularUiFluidTooltipMixin"),
                    plugin.shouldApplyMixin("carbonconfiglib.gui.impl.forge.ForgeValue", MIXIN + "carbonconfig.CarbonForgeArraySaveMixin")),
                    name);
        }
    }
}
