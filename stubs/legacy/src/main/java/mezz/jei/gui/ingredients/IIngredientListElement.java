// Stand-in for JEI 4.x / HEI's IIngredientListElement.
package mezz.jei.gui.ingredients;

import java.util.List;

public interface IIngredientListElement<V> {
    V getIngredient();

    String getDisplayName();

    List<String> getTooltipStrings();

    boolean isVisible();
}
