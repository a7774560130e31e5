// Stand-in for Refined Storage 2's item grid mapper: a resource's row, its name and tooltip computed once, on demand.
package com.refinedmods.refinedstorage.common.grid.view;

import com.google.common.base.Suppliers;
import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.common.api.grid.view.GridResource;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import net.minecraft.world.item.ItemStack;

public class AbstractItemGridResourceRepositoryMapper {
    public GridResource apply(ResourceKey resource) {
        ItemStack stack = ((ItemResource) resource).toItemStack();
        return new GridResource(Suppliers.memoize(() -> stack.getHoverName().getString()),
                Suppliers.memoize(stack::getTooltipLines));
    }
}
