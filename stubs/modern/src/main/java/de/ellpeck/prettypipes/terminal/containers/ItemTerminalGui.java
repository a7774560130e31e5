// Stand-in for Pretty Pipes' item terminal screen: the network's items and craftables, filtered by the search box.
package de.ellpeck.prettypipes.terminal.containers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.tuple.Pair;

public class ItemTerminalGui extends Screen {
    public EditBox search;
    private List<ItemStack> items;
    private List<ItemStack> craftables;
    /** The stacks the terminal shows, craftables flagged true. */
    public final List<Pair<ItemStack, Boolean>> shown = new ArrayList<>();

    public ItemTerminalGui(List<ItemStack> items, List<ItemStack> craftables) {
        super(Component.translatable("container.prettypipes.item_terminal"));
        this.items = items;
        this.craftables = craftables;
    }

    @Override
    protected void init() {
        search = addRenderableWidget(new EditBox(Component.empty()));
    }

    public void updateWidgets() {
        List<Pair<ItemStack, Boolean>> stacks = new ArrayList<>();
        items.forEach(stack -> stacks.add(Pair.of(stack, false)));
        craftables.forEach(stack -> stacks.add(Pair.of(stack, true)));
        String searchText = search.getValue().toLowerCase(Locale.ROOT);
        if (!searchText.isEmpty()) {
            stacks.removeIf(pair -> !pair.getLeft().getHoverName().getString().toLowerCase(Locale.ROOT).contains(searchText));
        }
        shown.clear();
        shown.addAll(stacks);
    }
}
