// Stand-in for JEI's IIngredientListOverlay.
package mezz.jei.api.runtime;

public interface IIngredientListOverlay {
}
