// Stand-in for Refined Storage 2's GridResource: a grid row, its search name and its tooltip.
package com.refinedmods.refinedstorage.common.api.grid.view;

import com.google.common.base.Supplier;

import java.util.List;

import net.minecraft.network.chat.Component;

public class GridResource {
    private final Supplier<String> name;
    private final Supplier<List<Component>> tooltip;

    public GridResource(Supplier<String> name, Supplier<List<Component>> tooltip) {
        this.name = name;
        this.tooltip = tooltip;
    }

    public String getName() {
        return name.get();
    }

    public List<Component> getTooltip() {
        return tooltip.get();
    }
}
