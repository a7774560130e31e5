/*
 * Checks the Refined Storage grid. Chinese queries find the stone item and the water fluid by
 * their secondary names, and the fluid tooltip gains a §7 line. After a language change, the
 * English query stone no longer matches.
 */
package com.talrivio.polyglottooltip.legacy.integration.rs;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.raoulvdberge.refinedstorage.gui.grid.GuiGrid;
import com.raoulvdberge.refinedstorage.gui.grid.stack.GridStackFluid;
import com.raoulvdberge.refinedstorage.gui.grid.stack.GridStackItem;
import com.raoulvdberge.refinedstorage.gui.grid.view.GridView;
import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;
import java.util.Arrays;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class RsGridTest {
    @TempDir
    File game;

    @Test
    void gridSearchesSecondaryNamesAndReSortsWithFreshNamesAfterALanguageChange() {
        ForgeClient client = ModsClient.start(game);
        GridStackItem stone = new GridStackItem(ForgeClient.item("stone"));
        GridStackFluid water = new GridStackFluid(new FluidStack(FluidRegistry.WATER, 1000));
        GridView view = new GridView(Arrays.asList(stone, water, new GridStackItem(ForgeClient.item("bucket"))));
        // The view is wrapped in a GuiGrid and assigned to the client before any query runs.
        client.minecraft.field_71462_r = new GuiGrid(view);

        // Each new query is followed by sort() before the stacks are read.
        view.query = "石";
        view.sort();
        // 石 matches only stone; the bucket is filtered out.
        assertEquals(singletonList(stone), view.getStacks());
        view.query = "水";
        view.sort();
        assertEquals(singletonList(water), view.getStacks());
        // The tooltip lines are joined with newlines, and the secondary name sits between the
        // fluid name and the amount.
        assertEquals("Water\n§7水\n1000 mB", water.getTooltip());

        view.query = "stone";
        view.sort();
        // The language changes after sort() with no further sort call, yet the view must be empty,
        // so the change itself has to trigger the re-sort with the new names.
        client.lang("zh_cn");
        assertEquals(emptyList(), view.getStacks());
    }
}
