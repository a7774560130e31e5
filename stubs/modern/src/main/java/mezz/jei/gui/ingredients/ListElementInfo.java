// Stand-in for JEI's ListElementInfo: the search strings of one list entry (its lowercased name, then its tooltip).
package mezz.jei.gui.ingredients;

import java.util.List;
import java.util.Locale;

import mezz.jei.api.helpers.IModIdHelper;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.runtime.IIngredientManager;
import net.minecraft.network.chat.Component;

public class ListElementInfo<V> {
    private final IListElement<V> element;
    private final List<String> names;
    private final List<String> tooltipStrings;

    /**
     * modIdHelper is ignored here, so no mod names are kept, unlike JEI's class, which looks them
     * up with it.
     */
    public ListElementInfo(IListElement<V> element, IIngredientManager ingredientManager, IModIdHelper modIdHelper) {
        ITypedIngredient<V> value = element.getTypedIngredient();
        this.element = element;
        this.names = List.of(ingredientManager.getDisplayName(value).toLowerCase(Locale.ROOT));
        List<Component> tooltip = ingredientManager.getTooltip(value);
        this.tooltipStrings = tooltip.subList(1, tooltip.size()).stream()
                .map(line -> line.getString().toLowerCase(Locale.ROOT)).toList();
    }

    public ITypedIngredient<V> getTypedIngredient() {
        return element.getTypedIngredient();
    }

    public List<String> getNames() {
        return names;
    }

    public List<String> getTooltipStrings() {
        return tooltipStrings;
    }
}
