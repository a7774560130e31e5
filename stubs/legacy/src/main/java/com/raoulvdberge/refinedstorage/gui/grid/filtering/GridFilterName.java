// Stand-in for Refined Storage 1.6's GridFilterName: the grid's name filter.
package com.raoulvdberge.refinedstorage.gui.grid.filtering;

import com.raoulvdberge.refinedstorage.gui.grid.stack.IGridStack;

import java.util.Locale;
import java.util.function.Predicate;

public class GridFilterName implements Predicate<IGridStack> {
    private final String name;

    public GridFilterName(String name) {
        this.name = name.toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean test(IGridStack stack) {
        return stack.getName().trim().toLowerCase(Locale.ROOT).contains(name);
    }
}
