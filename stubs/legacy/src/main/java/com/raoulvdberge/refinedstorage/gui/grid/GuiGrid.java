// Stand-in for Refined Storage's GuiGrid.
package com.raoulvdberge.refinedstorage.gui.grid;

import com.raoulvdberge.refinedstorage.gui.grid.view.IGridView;

import net.minecraft.client.gui.GuiScreen;

/**
 * A bare GuiScreen built from a view alone, unlike Refined Storage's GuiGrid, which is a container
 * screen.
 */
public class GuiGrid extends GuiScreen {
    private final IGridView view;

    public GuiGrid(IGridView view) {
        this.view = view;
    }

    public IGridView getView() {
        return view;
    }
}
