/*
 * Starts one client for the class with JEI and EMI loaded, in a temporary game folder whose config
 * selects zh_cn, and checks that their tooltips and searches pick up secondary names. The JEI test
 * builds a fluid tooltip from an anonymous ingredient and searches with a traditional-script name.
 * The EMI test changes the display language through the config file and lets client time pass
 * before each check.
 */
package com.talrivio.polyglottooltip.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.search.EmiSearch;
import mezz.jei.api.fabric.ingredients.fluids.IJeiFluidIngredient;
import mezz.jei.fabric.platform.FluidHelper;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_2561;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** JEI and EMI installed on the Fabric stand-in, with zh_cn configured and JEC not installed (M8, M7). */
class FabricJeiTest {
    private static KnotClient client;

    @BeforeAll
    static void start() throws IOException {
        Path game = Files.createTempDirectory("fabric");
        Files.writeString(Files.createDirectories(game.resolve("config")).resolve("polyglottooltip.properties"), "displayLanguage=zh_cn\n");
        // The third argument names jei and emi as the mods to load for this client.
        client = KnotClient.start(game, "en_us", List.of("jei", "emi"));
    }

    @Test
    void jeiFluidTooltipsAndListElementsCarrySecondaryNamesAndItsSearchMatchesScriptsWithoutJec() {
        List<class_2561> tooltip = new ArrayList<>();
        new FluidHelper().getTooltip(tooltip, new IJeiFluidIngredient() {
            @Override
            public FluidVariant getFluidVariant() {
                return new FluidVariant(ResourceLocation.parse("water"));
            }

            @Override
            public long getAmount() {
                // The amount reported is 81000, yet the expected tooltip holds only the two names
                // and no amount line.
                return 81000;
            }
        }, null);
        assertEquals(List.of("Water", "水"), tooltip.stream().map(Component::getString).toList());
        // Without JEC, JEI's search still finds Stone from the traditional-script query while
        // zh_cn is displayed.
        assertEquals(List.of("Stone"), client.searchJei("石頭"));
    }

    @Test
    void emiIndexesTheSecondaryNamesOfTheTooltipAndSearchesAgainAfterADisplayLanguageChange() throws IOException {
        EmiApi.setSearchText("钻石");
        assertEquals(List.of("Diamond Sword"), emiList());
        displayLanguages("ja_jp");
        // With only ja_jp displayed, the zh_cn query matches nothing; switching back brings the
        // sword back without setting the search text again, so EMI must rerun its search.
        assertEquals(List.of(), emiList());
        displayLanguages("zh_cn");
        assertEquals(List.of("Diamond Sword"), emiList());
    }

    private static List<String> emiList() {
        return EmiSearch.stacks.stream().map(stack -> stack.getHoverName().getString()).toList();
    }

    private static void displayLanguages(String languages) throws IOException {
        client.editConfig("polyglottooltip.properties", "displayLanguage", languages);
        // Lets 1500 ms of client time pass after each edit; the checks that follow each call rely
        // on the change being in effect by then.
        client.passTime(Duration.ofMillis(1500));
    }
}
