// Stand-in for Ender Modpack Tweaks' GuiNewControls: its controls screen with a searchable key list.
package io.enderdev.endermodpacktweaks.features.keybinds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;

public class GuiNewControls extends GuiScreen {
    public String searchText = "";
    public List<KeyBinding> visible = new ArrayList<>();

    public void refreshKeys() {
        List<KeyBinding> shown = new ArrayList<>();
        String query = searchText.toLowerCase(Locale.ROOT);
        for (KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            String name = translate(key.func_151464_g());
            if (name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(key);
            }
        }
        visible = shown;
    }

    public String translate(String key) {
        return I18n.func_135052_a(key);
    }
}
