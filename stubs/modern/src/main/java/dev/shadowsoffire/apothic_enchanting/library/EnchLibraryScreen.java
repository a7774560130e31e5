// Stand-in for Apothic Enchanting's library screen: the stored enchantments, filtered by name on a container change.
package dev.shadowsoffire.apothic_enchanting.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EnchLibraryScreen extends Screen {
    private final List<String> enchantmentKeys;
    public final EditBox filter = new EditBox(Component.empty());
    public final List<String> shown = new ArrayList<>();

    public EnchLibraryScreen(List<String> enchantmentKeys) {
        super(Component.translatable("block.apothic_enchanting.library"));
        this.enchantmentKeys = enchantmentKeys;
    }

    /** What the filter box's responder does as the player types. */
    public void search(String text) {
        filter.setValue(text);
        containerChanged();
    }

    private void containerChanged() {
        shown.clear();
        for (String key : enchantmentKeys) {
            if (Component.translatable(key).getString().toLowerCase(Locale.ROOT).contains(filter.getValue())) shown.add(key);
        }
    }
}
