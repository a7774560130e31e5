// Stand-in for JEI's JeiRuntime.
package mezz.jei.library.runtime;

import mezz.jei.api.runtime.IIngredientFilter;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.gui.overlay.IngredientListOverlay;

/**
 * Carries only the filter and overlay, unlike JEI's fuller runtime.
 */
public record JeiRuntime(IIngredientFilter getIngredientFilter, IngredientListOverlay getIngredientListOverlay)
        implements IJeiRuntime {
}
