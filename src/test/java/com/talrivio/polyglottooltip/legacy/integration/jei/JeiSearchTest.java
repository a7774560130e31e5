/*
 * Checks the JEI 4.x integration with Chinese as display language. Search must find items by
 * simplified or traditional names. The strings JEI indexes from a tooltip must hold no secondary
 * name lines. A fluid tooltip must gain a grey secondary name line. Only the JEI 4.x and shared
 * mixins of the jei config may apply.
 */
package com.talrivio.polyglottooltip.legacy.integration.jei;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import mezz.jei.ingredients.IngredientInformation;
import mezz.jei.plugins.vanilla.ingredients.fluid.FluidStackRenderer;
import mezz.jei.plugins.vanilla.ingredients.item.ItemStackRenderer;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import standin.forge.ForgeClient;

/** L16: JEI 4.x installed (legacy/pom.xml's jei-4 run), zh_cn as the display language. */
class JeiSearchTest extends InstalledJei {
    @Test
    void searchFindsItemsByTheirChineseNameInEitherScript() {
        assertEquals(singletonList("Stone"), client.jei("石头"));
        assertEquals(singletonList("Diamond Sword"), client.jei("鑽石劍"));
    }

    @Test
    void tooltipSearchStringsLeaveTheSecondaryLinesOut() {
        // Only the lowercased enchantment line is expected, so no §7 secondary name line may reach
        // the search strings.
        assertEquals(singletonList("sharpness v"), IngredientInformation.getTooltipStrings(
                ForgeClient.item("diamond_sword,ench=sharpness:5"), new ItemStackRenderer()));
    }

    @Test
    void fluidTooltipGetsTheSecondaryNames() {
        // The secondary name goes between the fluid name and the amount, with the same §7 prefix
        // as the amount line.
        assertEquals(asList("Water", "§7水", "§71000 mB"), new FluidStackRenderer().getTooltip(client.minecraft,
                new FluidStack(FluidRegistry.WATER, 1000), ITooltipFlag.TooltipFlags.NORMAL));
    }

    @Test
    void onlyTheJei4AndSharedMixinsApply() throws IOException {
        // Unlike the HEI run, no Hei mixin may apply here.
        assertEquals(asList("JeiFilterMixin", "JeiFluidTooltipMixin", "JeiTooltipStringsMixin"), appliedMixins());
    }
}
