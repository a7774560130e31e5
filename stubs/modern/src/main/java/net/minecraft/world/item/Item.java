// Stand-in for Minecraft 1.21's Item.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Item {
    public Item(Properties properties) {
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId());
    }

    /** Lines the item adds under the name. */
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    /** getName under its Forge 1.20.1 name. */
    public Component m_7626_(ItemStack stack) {
        return getName(stack);
    }

    /** The item's default components, which a stack's own components patch. */
    public DataComponentMap components() {
        return DataComponentMap.of(Map.of(DataComponents.ITEM_NAME, Component.translatable(getDescriptionId())));
    }

    public static class Properties {
    }

    /** What a tooltip may look up (registries, tick rate, maps). */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }
}
