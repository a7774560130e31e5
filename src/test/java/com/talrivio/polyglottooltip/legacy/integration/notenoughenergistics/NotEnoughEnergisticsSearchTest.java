/*
 * Types an English query into Not Enough Energistics' ingredient switcher with zh_cn as the
 * language. Only the diamond sword may remain, shown by its Chinese name.
 */
package com.talrivio.polyglottooltip.legacy.integration.notenoughenergistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.vfyjxf.nee.client.gui.IngredientSwitcherWidget;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

class NotEnoughEnergisticsSearchTest {
    @Test
    void ingredientSwitcherFindsASecondaryName(@TempDir File game) {
        ForgeClient.start(game, NotEnoughEnergisticsIntegration.MODID).lang("zh_cn");
        IngredientSwitcherWidget switcher =
                new IngredientSwitcherWidget(Arrays.asList(ForgeClient.item("diamond_sword"), ForgeClient.item("stone")));
        "diamond".chars().forEach(typed -> switcher.keyTyped((char) typed, 0));
        // The views show Chinese names, so the match on diamond must come through the English
        // secondary name; stone is filtered out.
        assertEquals(Collections.singletonList("钻石剑"),
                switcher.getViews().stream().map(stack -> stack.func_82833_r()).collect(Collectors.toList()));
    }
}
