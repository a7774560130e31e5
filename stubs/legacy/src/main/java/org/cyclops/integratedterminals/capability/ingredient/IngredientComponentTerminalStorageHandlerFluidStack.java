// Stand-in for Integrated Terminals' fluid storage handler: the terminal's search filter for fluids.
package org.cyclops.integratedterminals.capability.ingredient;

import java.util.Locale;
import java.util.function.Predicate;

import net.minecraftforge.fluids.FluidStack;

public class IngredientComponentTerminalStorageHandlerFluidStack {
    public Predicate<FluidStack> getInstanceFilterPredicate(String query) {
        String pattern = ".*" + query.toLowerCase(Locale.ROOT) + ".*";
        return stack -> lambda$getInstanceFilterPredicate$4(pattern, stack);
    }

    private static boolean lambda$getInstanceFilterPredicate$4(String pattern, FluidStack stack) {
        return stack.getLocalizedName().toLowerCase(Locale.ROOT).matches(pattern);
    }
}
