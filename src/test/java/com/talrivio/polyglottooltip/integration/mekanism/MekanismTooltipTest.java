package com.talrivio.polyglottooltip.integration.mekanism;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivio.polyglottooltip.ModernClient;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.common.content.qio.SearchQueryParser.QueryType;
import mekanism.common.util.StorageUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.Capability;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MekanismTooltipTest {
    @BeforeEach
    void showSimplifiedChinese() {
        ModernClient.use("en_us", "zh_cn");
    }

    @Test
    void chemicalTankTooltipGetsTheChemicalsSecondaryName() {
        IChemicalHandler tank = new IChemicalHandler() {
            @Override
            public int getTanks() {
                return 1;
            }

            @Override
            public ChemicalStack getChemicalInTank(int index) {
                return new ChemicalStack("chemical.mekanism.hydrogen", 1000);
            }
        };
        List<Component> tooltip = new ArrayList<>(List.of(Component.literal("Basic Chemical Tank")));
        StorageUtils.addStoredChemical(new ItemStack(Items.STONE), tooltip, true, false, () -> "gui.mekanism.empty",
                ChemicalStack::getTextComponent, new Capability<>(stack -> tank));
        assertEquals(List.of("Basic Chemical Tank", "氢气", "Hydrogen"), lines(tooltip));
    }

    @Test
    void qioNameQueryMatchesSecondaryNames() {
        assertTrue(QueryType.NAME.matches("石头", new ItemStack(Items.STONE)));
    }
}
