// Stand-in for Sophisticated Core's storage screen: slots filtered by the search box's phrase.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class StorageScreenBase extends Screen {
    private final List<ItemStack> contents;
    public EditBox searchBox;
    public final List<ItemStack> shown = new ArrayList<>();

    /**
     * A plain Screen over a stack list; Sophisticated Core's is a container screen taking a menu,
     * inventory and title.
     */
    public StorageScreenBase(List<ItemStack> contents) {
        super(Component.translatable("gui.sophisticatedcore.storage"));
        this.contents = contents;
    }

    @Override
    protected void init() {
        addSearchBox();
    }

    private void addSearchBox() {
        searchBox = addRenderableWidget(new EditBox(Component.empty()));
    }

    /** What the search box's responder calls as the player types. */
    public void type(String phrase) {
        searchBox.setValue(phrase);
        onSearchPhraseChange(phrase);
    }

    private void onSearchPhraseChange(String phrase) {
        shown.clear();
        for (ItemStack stack : contents) {
            if (stack.getHoverName().getString().toLowerCase(Locale.ROOT).contains(phrase.toLowerCase(Locale.ROOT))) shown.add(stack);
        }
    }
}
