/*
 * Supplies the screen that Forge's mod list opens for this mod. createConfigGui reads Config's
 * live Configuration, lists the general properties directly on the first page, and shows the
 * integrations category as one nested entry. The screen title comes from a translated key.
 */
package com.talrivio.polyglottooltip.legacy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/** Bridges Forge's client-side mod configuration list to Polyglot settings. */
public final class ConfigGuiFactory implements IModGuiFactory {
    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public boolean hasConfigGui() {
        // Returning true makes Forge offer a config button for this mod.
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        // This is null until Config.initialize has run, so the screen depends on preInit having
        // completed first.
        Configuration configuration = Config.configuration();
        // The general category's children are unwrapped so they sit at top level. The integrations
        // category stays grouped, and Config marks it as requiring a restart.
        List<IConfigElement> elements = new ArrayList<>(
                new ConfigElement(configuration.getCategory(Config.GENERAL)).getChildElements());
        elements.add(new ConfigElement(configuration.getCategory(Config.INTEGRATIONS)));
        // Both false flags mean the screen as a whole demands no world or game restart. Each
        // property carries its own restart flag instead.
        return new GuiConfig(parentScreen, elements, PolyglotTooltipMod.MOD_ID, false, false,
                I18n.func_135052_a(PolyglotTooltipMod.MOD_ID + ".config.title"));
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        // The mod has no runtime option categories.
        return Collections.emptySet();
    }
}
