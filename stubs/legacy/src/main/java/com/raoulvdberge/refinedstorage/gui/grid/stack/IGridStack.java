// Stand-in for Refined Storage's IGridStack.
package com.raoulvdberge.refinedstorage.gui.grid.stack;

public interface IGridStack {
    String getName();
}
