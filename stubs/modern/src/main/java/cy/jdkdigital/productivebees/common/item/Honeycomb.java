// Stand-in for Productive Bees' configurable honeycomb: its template is filled with the bee's name as text.
package cy.jdkdigital.productivebees.common.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Honeycomb extends Item {
    public static final DataComponentType<ResourceLocation> BEE_TYPE = new DataComponentType<>() {};

    public Honeycomb() {
        super(new Properties());
    }

    public static ResourceLocation getBeeType(ItemStack stack) {
        return stack.get(BEE_TYPE);
    }

    @Override
    public Component getName(ItemStack stack) {
        ResourceLocation type = getBeeType(stack);
        if (type == null) return super.getName(stack);
        return Component.translatable(getDescriptionId(),
                Component.translatable("entity." + type.getNamespace() + "." + type.getPath()).getString());
    }
}
