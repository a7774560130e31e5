// Stand-in for Refined Storage 1.6's GridViewBase: the grid's stacks, filtered by the search query and sorted by name.
package com.raoulvdberge.refinedstorage.gui.grid.view;

import com.raoulvdberge.refinedstorage.gui.grid.filtering.GridFilterName;
import com.raoulvdberge.refinedstorage.gui.grid.stack.IGridStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class GridView implements IGridView {
    private final List<IGridStack> all;
    private List<IGridStack> stacks = new ArrayList<>();
    public String query = "";

    public GridView(List<IGridStack> all) {
        this.all = all;
    }

    public List<IGridStack> getStacks() {
        return stacks;
    }

    @Override
    public void sort() {
        stacks = all.stream().filter(new GridFilterName(query)).sorted(Comparator.comparing(IGridStack::getName))
                .collect(Collectors.toList());
    }
}
