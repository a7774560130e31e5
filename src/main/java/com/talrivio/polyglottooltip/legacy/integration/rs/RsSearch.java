/*
 * Static hooks for Refined Storage grids, all keyed off RsIntegration.active. They combine item or
 * fluid grid entries with secondary names for search, add secondary fluid names to tooltips,
 * expose the search generation, and re-sort the open grid when the tick handler asks.
 */
package com.talrivio.polyglottooltip.legacy.integration.rs;

import com.raoulvdberge.refinedstorage.gui.grid.GuiGrid;
import com.raoulvdberge.refinedstorage.gui.grid.stack.GridStackFluid;
import com.raoulvdberge.refinedstorage.gui.grid.stack.GridStackItem;
import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fluids.FluidStack;

public final class RsSearch {
    static final StorageSearchText TEXT = new StorageSearchText();

    private RsSearch() {}

    /**
     * Is true only after start() and while the guard reports itself active.
     */
    public static boolean enabled() {
        IntegrationGuard guard = RsIntegration.active;
        return guard != null && guard.active();
    }

    /**
     * Item and fluid grid entries get combined text, while any other type, including null, gets
     * primary back unchanged.
     */
    public static String searchText(Object stack, String primary) {
        IntegrationGuard guard = RsIntegration.active;
        if (guard == null || primary == null) return primary;
        if (stack instanceof GridStackItem) {
            return guard.call(
                    () -> TEXT.text(primary, ItemNames.forSearch(((GridStackItem) stack).getStack())),
                    primary);
        }
        if (stack instanceof GridStackFluid) {
            return guard.call(
                    () -> TEXT.text(primary, FluidSecondaryNames.names(((GridStackFluid) stack).getStack())),
                    primary);
        }
        return primary;
    }

    public static String fluidTooltip(FluidStack stack, String name) {
        // A fluid stack with no fluid is left with its plain name.
        if (stack == null || stack.getFluid() == null) return name;
        // Secondary fluid names are supplied lazily, so they are computed only if the tooltip
        // helper asks for them.
        return IngredientTooltips.message(RsIntegration.active, name,
                () -> FluidSecondaryNames.names(stack));
    }

    public static int generation() {
        return SecondaryLanguages.searchGeneration();
    }

    /**
     * Runs from RsIntegration's tick handler. It sorts only when the current screen is a grid with
     * a view, and does nothing otherwise.
     */
    static void refreshOpenGrid() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof GuiGrid && ((GuiGrid) screen).getView() != null) {
            ((GuiGrid) screen).getView().sort();
        }
    }
}
