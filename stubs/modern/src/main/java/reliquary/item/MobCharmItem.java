// Stand-in for Reliquary's MobCharmItem: its template is filled with the mob's name as text.
package reliquary.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MobCharmItem extends Item {
    public static final DataComponentType<ResourceLocation> ENTITY = new DataComponentType<>() {};

    public MobCharmItem() {
        super(new Properties());
    }

    public static ResourceLocation getEntityEggRegistryName(ItemStack stack) {
        return stack.get(ENTITY);
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId(),
                BuiltInRegistries.ENTITY_TYPE.get(getEntityEggRegistryName(stack)).getDescription().getString());
    }
}
