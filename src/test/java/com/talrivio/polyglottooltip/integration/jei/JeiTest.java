/*
 * Checks JEI and EMI on the client from ModernClient: their searches are rebuilt when the display
 * languages change, and JEI fluid tooltips gain the secondary name. It also checks that JEI 10's
 * NO_PREFIX parser returns secondary names for items and Forge fluids. The display helper rewrites
 * the displayLanguage config entry to a single code, and each test sets the language it needs
 * before checking.
 */
package com.talrivio.polyglottooltip.integration.jei;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.ModernClient;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.search.EmiSearch;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.common.ingredients.IListElementInfo;
import mezz.jei.common.search.ElementPrefixParser;
import mezz.jei.neoforge.platform.FluidHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.NeoForgeClient;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

/** JEI and EMI (M7, M8): their lists and tooltips follow the display languages; JEI 10 on Forge 1.20.1 too. */
class JeiTest {
    private final NeoForgeClient client = ModernClient.get();

    @Test
    void aLanguageChangeRebuildsJeiAndEmiSearchesAndJeiMatchesTheOtherScriptThroughJec() throws IOException {
        // With ja_jp displayed, neither JEI nor EMI finds the zh_cn query.
        display("ja_jp");
        EmiApi.setSearchText("钻石");
        assertEquals(List.of(), client.searchJei("钻石"));
        assertEquals(List.of(), EmiSearch.stacks);

        display("zh_cn");
        // EMI gets 250 ms of client time to finish its new search before its stacks are read.
        client.passTime(Duration.ofMillis(250));
        assertEquals(List.of("Diamond Sword"), EmiSearch.stacks.stream().map(stack -> stack.getHoverName().getString()).toList());
        assertEquals(List.of("Diamond Sword"), client.searchJei("钻石"));
        // The traditional-script query here and the pinyin query below also find the sword, which
        // the test name attributes to JEC.
        assertEquals(List.of("Diamond Sword"), client.searchJei("鑽石"));
        assertEquals(List.of("Diamond Sword"), client.searchJei("zuanshi"));

        // With en_us as the game language and only zh_cn displayed, JEI finds nothing for a
        // Japanese query; switching the game language to ja_jp makes the Japanese name the primary
        // one, so both lists show it.
        EmiApi.setSearchText("ダイヤ");
        assertEquals(List.of(), client.searchJei("ダイヤ"));
        client.switchLanguage("ja_jp");
        assertEquals(List.of("ダイヤモンドの剣"), EmiSearch.stacks.stream().map(stack -> stack.getHoverName().getString()).toList());
        assertEquals(List.of("ダイヤモンドの剣"), client.jeiList());
        // Puts en_us back as the game language for the tests that follow.
        client.switchLanguage("en_us");
    }

    @Test
    void jeiFluidTooltipsShowTheSecondaryName() throws IOException {
        display("zh_cn");
        List<Component> tooltip = new ArrayList<>();
        new FluidHelper().getTooltip(tooltip, new FluidStack(ResourceLocation.parse("water"), 1000), null);
        // Lines come in this order: primary name, secondary name, then the amount in mB.
        assertEquals(List.of("Water", "水", "1000 mB"), lines(tooltip));

        tooltip.clear();
        new FluidHelper().getTooltip(tooltip, FluidStack.EMPTY, null);
        // An empty stack gets no secondary line, only Empty and 0 mB.
        assertEquals(List.of("Empty", "0 mB"), lines(tooltip));
    }

    @Test
    void jei10SearchesItemsAndForgeFluidsByTheirSecondaryNames() throws IOException {
        display("zh_cn");
        // NO_PREFIX returns the element's own names followed by the secondary name of its
        // ingredient, for an item and for a Forge fluid alike.
        assertEquals(List.of("stone", "石头"), ElementPrefixParser.NO_PREFIX.apply(element(new ItemStack(Items.STONE), "stone")));
        assertEquals(List.of("water", "水"), ElementPrefixParser.NO_PREFIX.apply(
                element(new net.minecraftforge.fluids.FluidStack(ResourceLocation.parse("water")), "water")));
    }

    /**
     * Minimal list element whose typed ingredient yields the given object and whose only name is
     * the given name.
     */
    private static <V> IListElementInfo<V> element(V ingredient, String name) {
        return new IListElementInfo<>() {
            @Override
            public ITypedIngredient<V> getTypedIngredient() {
                return () -> ingredient;
            }

            @Override
            public List<String> getNames() {
                return List.of(name);
            }
        };
    }

    /**
     * Writes a one-code list; callers check right after, so a saved edit must take effect without
     * any wait except where a test adds one.
     */
    private void display(String language) throws IOException {
        client.editConfig("polyglottooltip", "displayLanguage", List.of(language));
    }
}
