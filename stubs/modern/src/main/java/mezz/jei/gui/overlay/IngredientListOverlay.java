// Stand-in for JEI's IngredientListOverlay: the ingredient list beside a screen, with its search box.
package mezz.jei.gui.overlay;

import java.util.List;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.runtime.IIngredientListOverlay;
import mezz.jei.gui.ingredients.IngredientFilter;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * Keeps only a search box feeding the filter's text and the filtered list it refreshes; JEI's
 * overlay also draws and handles input.
 */
public class IngredientListOverlay implements IIngredientListOverlay {
    private final EditBox searchField = new EditBox(Component.empty());
    private List<ITypedIngredient<?>> visible;

    public IngredientListOverlay(IngredientFilter filter) {
        searchField.setResponder(filter::setFilterText);
        filter.addListener(() -> visible = filter.getFilteredIngredients());
        visible = filter.getFilteredIngredients();
    }

    public EditBox searchField() {
        return searchField;
    }

    public List<ITypedIngredient<?>> getVisibleIngredients() {
        return visible;
    }
}
