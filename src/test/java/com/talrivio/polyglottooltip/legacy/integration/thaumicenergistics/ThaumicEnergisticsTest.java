/*
 * With zh_cn as the language, checks two things. A Thaumic Energistics aspect tooltip must show
 * the Chinese name with the English name as a §7 line. The ME repo search for diamond must keep
 * only the sword, shown in Chinese.
 */
package com.talrivio.polyglottooltip.legacy.integration.thaumicenergistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import appeng.util.item.AEItemStack;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;
import thaumcraft.api.aspects.Aspect;
import thaumicenergistics.client.gui.helpers.MERepo;
import thaumicenergistics.item.ItemDummyAspect;

class ThaumicEnergisticsTest {
    @Test
    void aspectTooltipAndRepoSearchUseSecondaryNames(@TempDir File game) {
        ForgeClient client = ForgeClient.start(game, ThaumicEnergisticsIntegration.MODID);
        client.lang("zh_cn");
        assertEquals(Arrays.asList("火", "§7Fire"), client.hover(new ItemDummyAspect().getStack(Aspect.FIRE)));

        MERepo repo = new MERepo();
        repo.postUpdate(AEItemStack.fromItemStack(ForgeClient.item("diamond_sword")));
        repo.postUpdate(AEItemStack.fromItemStack(ForgeClient.item("stone")));
        // The view is read only after updateView has run with the new search string.
        repo.setSearchString("diamond");
        repo.updateView();
        // Only the sword and stone were posted, and stone must be filtered out.
        assertEquals(Collections.singletonList("钻石剑"),
                repo.getView().stream().map(stack -> stack.getDefinition().func_82833_r()).collect(Collectors.toList()));
    }
}
