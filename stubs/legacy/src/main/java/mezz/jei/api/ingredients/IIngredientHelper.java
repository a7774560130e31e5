// Stand-in for JEI 4.x / HEI's IIngredientHelper.
package mezz.jei.api.ingredients;

public interface IIngredientHelper<V> {
    String getDisplayName(V ingredient);
}
