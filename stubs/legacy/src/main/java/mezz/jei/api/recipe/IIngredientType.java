// Stand-in for JEI 4.x / HEI's IIngredientType: one kind of ingredient, by its class.
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
