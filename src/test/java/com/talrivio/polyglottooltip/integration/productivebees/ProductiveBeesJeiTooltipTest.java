/*
 * Checks that Productive Bees' JEI bee renderer adds the bee's zh_cn name under its en_us name
 * when both languages are in use.
 */
package com.talrivio.polyglottooltip.integration.productivebees;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.ModernClient;

import cy.jdkdigital.productivebees.integrations.jei.ingredients.BeeIngredient;
import cy.jdkdigital.productivebees.integrations.jei.ingredients.BeeIngredientRenderer;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class ProductiveBeesJeiTooltipTest {
    @Test
    void jeiBeeTooltipGetsTheBeesSecondaryName() {
        ModernClient.use("en_us", "zh_cn");
        BeeIngredient bee = new BeeIngredient(ResourceLocation.parse("productivebees:diamond_bee"));
        // getTooltip gets null as its second argument, and the expected list holds only the two
        // names.
        assertEquals(List.of("Diamond Bee", "钻石蜜蜂"), lines(new BeeIngredientRenderer().getTooltip(bee, null)));
    }
}
