// Stand-in for AE2's AEItemKey.
package appeng.api.stacks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class AEItemKey extends AEKey {
    private final ItemStack stack;

    private AEItemKey(ItemStack stack) {
        this.stack = stack.copyWithCount(1);
    }

    /**
     * An empty stack still gets a key here, whereas AE2 returns null for one.
     */
    public static AEItemKey of(ItemStack stack) {
        return new AEItemKey(stack);
    }

    public ItemStack toStack() {
        return stack.copyWithCount(1);
    }

    @Override
    public Component getDisplayName() {
        return stack.getHoverName();
    }

    @Override
    public String getModId() {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
    }
}
