// Stand-in for JEI's ITypedIngredient: an ingredient with its type.
package mezz.jei.api.ingredients;

import java.util.Optional;

public interface ITypedIngredient<T> {
    T getIngredient();

    /** The ingredient when it is an item stack (a NeoForge ItemStack, or a class_1799 on Fabric). */
    @SuppressWarnings("unchecked")
    default <S> Optional<S> getItemStack() {
        T ingredient = getIngredient();
        return ingredient instanceof net.minecraft.world.item.ItemStack ? Optional.of((S) ingredient) : Optional.empty();
    }
}
