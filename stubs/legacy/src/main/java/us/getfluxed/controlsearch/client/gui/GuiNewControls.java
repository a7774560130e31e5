// Stand-in for Controlling's GuiNewControls: the controls screen whose key list is filtered by the search text.
package us.getfluxed.controlsearch.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;

public class GuiNewControls extends GuiScreen {
    public String search = "";
    public final List<KeyBinding> keys = new ArrayList<>();

    public void refreshKeys() {
        keys.clear();
        for (KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            if (translate(key.func_151464_g()).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                keys.add(key);
            }
        }
    }

    public String translate(String key) {
        return I18n.func_135052_a(key);
    }
}
