// Stand-in for Not Enough Energistics' IngredientSwitcherWidget: the ingredients a recipe slot may take, filtered by
// its search box.
package com.github.vfyjxf.nee.client.gui;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import net.minecraft.item.ItemStack;

public class IngredientSwitcherWidget {
    private final List<ItemStack> ingredients;
    private List<ItemStack> views;
    private String search = "";

    public IngredientSwitcherWidget(List<ItemStack> ingredients) {
        this.ingredients = ingredients;
        updateViews();
    }

    public void keyTyped(char typedChar, int keyCode) {
        search += typedChar;
        updateViews();
    }

    private void updateViews() {
        String query = search.toLowerCase(Locale.ROOT);
        views = ingredients.stream()
                .filter(stack -> !stack.func_190926_b())
                .filter(stack -> stack.func_82833_r().toLowerCase(Locale.ROOT).contains(query))
                .collect(Collectors.toList());
    }

    public List<ItemStack> getViews() {
        return views;
    }
}
