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

import mezz.jei.neoforge.platform.FluidHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.NeoForgeClient;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

/** JEI and EMI on NeoForge (M7, M8): their lists follow the display languages. */
class JeiNeoForgeTest {
    private final NeoForgeClient client = ModernClient.get();

    @Test
    void aLanguageChangeRebuildsJeiAndEmiSearchesAndJeiMatchesTheOtherScriptThroughJec() throws IOException {
        display("ja_jp");
        EmiApi.setSearchText("钻石");
        assertEquals(List.of(), client.searchJei("钻石"));
        assertEquals(List.of(), EmiSearch.stacks);

        display("zh_cn");
        client.passTime(Duration.ofMillis(250));
        assertEquals(List.of("Diamond Sword"), EmiSearch.stacks.stream().map(stack -> stack.getHoverName().getString()).toList());
        assertEquals(List.of("Diamond Sword"), client.searchJei("钻石"));
        assertEquals(List.of("Diamond Sword"), client.searchJei("鑽石"));
        assertEquals(List.of("Diamond Sword"), client.searchJei("zuanshi"));
    }

    @Test
    void jeiFluidTooltipsShowTheSecondaryName() throws IOException {
        display("zh_cn");
        List<Component> tooltip = new ArrayList<>();
        new FluidHelper().getTooltip(tooltip, new FluidStack(ResourceLocation.parse("water"), 1000), null);
        assertEquals(List.of("Water", "水", "1000 mB"), lines(tooltip));

        tooltip.clear();
        new FluidHelper().getTooltip(tooltip, FluidStack.EMPTY, null);
        assertEquals(List.of("Empty", "0 mB"), lines(tooltip));
    }

    private void display(String language) throws IOException {
        client.editConfig("polyglottooltip", "displayLanguage", List.of(language));
    }
}
