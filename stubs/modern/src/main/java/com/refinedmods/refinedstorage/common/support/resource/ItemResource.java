// Stand-in for Refined Storage 2's ItemResource.
package com.refinedmods.refinedstorage.common.support.resource;

import com.refinedmods.refinedstorage.api.resource.ResourceKey;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no data components, unlike Refined Storage's ItemResource, so each stack made here is
 * bare.
 */
public record ItemResource(Item item) implements ResourceKey {
    public ItemStack toItemStack() {
        return new ItemStack(item);
    }
}
