// Stand-in for Integrated Terminals' item storage handler: the terminal's search filter for items.
package org.cyclops.integratedterminals.capability.ingredient;

import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

public class IngredientComponentTerminalStorageHandlerItemStack {
    public Predicate<ItemStack> getInstanceFilterPredicate(String query) {
        String pattern = ".*" + query.toLowerCase(Locale.ROOT) + ".*";
        return stack -> lambda$getInstanceFilterPredicate$6(pattern, stack);
    }

    private static boolean lambda$getInstanceFilterPredicate$6(String pattern, ItemStack stack) {
        return stack.func_82833_r().toLowerCase(Locale.ROOT).matches(pattern);
    }
}
