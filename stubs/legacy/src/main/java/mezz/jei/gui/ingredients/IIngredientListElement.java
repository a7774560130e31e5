// Stand-in for JEI 4.x / HEI's IIngredientListElement.
package mezz.jei.gui.ingredients;

public interface IIngredientListElement<V> {
    V getIngredient();

    String getDisplayName();

    boolean isVisible();
}
