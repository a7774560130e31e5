// Stand-in for Forge 1.20.1's Capability: what an item stack exposes of a kind, here looked up per stack.
package net.minecraftforge.common.capabilities;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.world.item.ItemStack;

public final class Capability<T> {
    private final Function<ItemStack, T> provider;

    public Capability(Function<ItemStack, T> provider) {
        this.provider = provider;
    }

    /** What ItemStack.getCapability(capability).resolve() gives. */
    public Optional<T> resolve(ItemStack stack) {
        return Optional.ofNullable(provider.apply(stack));
    }
}
