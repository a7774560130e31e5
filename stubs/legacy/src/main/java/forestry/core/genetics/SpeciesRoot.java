// Stand-in for Forestry's SpeciesRoot: a root's members are the individuals of its items' stacks.
package forestry.core.genetics;

import forestry.api.genetics.IIndividual;

import net.minecraft.item.ItemStack;

public abstract class SpeciesRoot<T extends Enum<T>> {
    private final Class<? extends ItemGE<T>> items;

    protected SpeciesRoot(Class<? extends ItemGE<T>> items) {
        this.items = items;
    }

    public T getType(ItemStack stack) {
        return items.isInstance(stack.func_77973_b()) ? items.cast(stack.func_77973_b()).getType() : null;
    }

    public IIndividual getMember(ItemStack stack) {
        return items.isInstance(stack.func_77973_b()) ? items.cast(stack.func_77973_b()).getIndividual(stack) : null;
    }
}
