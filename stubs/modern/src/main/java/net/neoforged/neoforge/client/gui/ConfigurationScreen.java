// Stand-in for NeoForge's ConfigurationScreen: one line per value of the mod's configs, labelled from <modid>.configuration.<key>.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.translatable(mod.getModId() + ".configuration.title"));
        this.mod = mod;
        this.parent = parent;
    }

    @Override
    protected void init() {
        // NeoForge's screen edits values per config type. Here each value is only a read-only text
        // line, and parent is never used.
        for (ModConfig config : ConfigTracker.INSTANCE.configs(mod.getModId())) {
            if (!(config.getSpec() instanceof ModConfigSpec spec)) continue;
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                String key = mod.getModId() + ".configuration." + value.getPath();
                addRenderableWidget(new StringWidget(Component.translatable(key).append(": " + value.get())))
                        .setTooltip(Tooltip.create(Component.translatable(key + ".tooltip")));
            }
        }
    }
}
