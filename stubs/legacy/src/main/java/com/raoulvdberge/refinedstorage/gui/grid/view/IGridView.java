// Stand-in for Refined Storage's IGridView.
package com.raoulvdberge.refinedstorage.gui.grid.view;

public interface IGridView {
    void sort();
}
