package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.client.jei.gas.GasStackRenderer;
import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.gui.ingredients.IngredientListElement;
import mezz.jei.ingredients.IngredientFilter;
import net.minecraft.util.NonNullList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** L15's JEI part, with JEI 4.x or HEI and Mekanism installed (legacy/pom.xml's jei-4 and hei runs). */
class JeiGasSearchTest {
    @TempDir
    File game;

    @Test
    void jeiSearchFindsAGasByItsSecondaryName() {
        ModsClient.start(game);
        NonNullList<IIngredientListElement> gases = NonNullList.func_191196_a();
        for (String name : new String[] {"hydrogen", "oxygen"}) {
            gases.add(new IngredientListElement<>(new GasStack(new Gas(name), 1000),
                    gas -> gas.getGas().getLocalizedName(), new GasStackRenderer()));
        }

        IngredientFilter filter = new IngredientFilter(gases);

        assertEquals(singletonList("Hydrogen"), filter.getIngredientList("氢").stream()
                .map(IIngredientListElement::getDisplayName).collect(java.util.stream.Collectors.toList()));
    }
}
