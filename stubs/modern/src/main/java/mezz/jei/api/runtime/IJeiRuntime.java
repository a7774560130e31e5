// Stand-in for JEI's IJeiRuntime.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
    IIngredientFilter getIngredientFilter();

    IIngredientListOverlay getIngredientListOverlay();
}
