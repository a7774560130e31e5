/*
 * Checks that the item and fluid storage handlers of the terminals build filters that match by
 * secondary name. With zh_cn as the display language, the query 石 must accept stone and reject a
 * bucket, and 水 must accept water and reject lava. Each predicate comes from
 * getInstanceFilterPredicate and is tested on one new stack.
 */
package com.talrivio.polyglottooltip.legacy.integration.integratedterminals;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.cyclops.integratedterminals.capability.ingredient.IngredientComponentTerminalStorageHandlerFluidStack;
import org.cyclops.integratedterminals.capability.ingredient.IngredientComponentTerminalStorageHandlerItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class IntegratedTerminalsSearchTest {
    @TempDir
    File game;

    @Test
    void terminalFiltersMatchItemsAndFluidsBySecondaryNames() {
        ModsClient.start(game);
        IngredientComponentTerminalStorageHandlerItemStack items = new IngredientComponentTerminalStorageHandlerItemStack();
        IngredientComponentTerminalStorageHandlerFluidStack fluids = new IngredientComponentTerminalStorageHandlerFluidStack();

        // Stone's zh_cn name, 石头, contains 石.
        assertTrue(items.getInstanceFilterPredicate("石").test(ForgeClient.item("stone")));
        assertFalse(items.getInstanceFilterPredicate("石").test(ForgeClient.item("bucket")));
        // Water's zh_cn name is 水, while lava's is 熔岩, which does not contain it.
        assertTrue(fluids.getInstanceFilterPredicate("水").test(new FluidStack(FluidRegistry.WATER, 1000)));
        assertFalse(fluids.getInstanceFilterPredicate("水").test(new FluidStack(FluidRegistry.LAVA, 1000)));
    }
}
