// Stand-in for Ars Nouveau's spell book screen: glyphs filtered by the search text when it changes.
package com.hollingsworth.arsnouveau.client.gui.book;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiSpellBook extends Screen {
    private final List<String> glyphKeys;
    public String previousString = "";
    public final List<String> shown = new ArrayList<>();

    public GuiSpellBook(List<String> glyphKeys) {
        super(Component.translatable("ars_nouveau.spell_book_gui"));
        this.glyphKeys = glyphKeys;
    }

    public void onSearchChanged(String text) {
        if (text.equals(previousString)) return;
        previousString = text;
        shown.clear();
        for (String key : glyphKeys) {
            if (Component.translatable(key).getString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                shown.add(key);
            }
        }
    }
}
