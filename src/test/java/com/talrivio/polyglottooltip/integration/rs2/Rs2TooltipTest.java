/*
 * Checks that a Refined Storage 2 grid resource built from stone recomputes its tooltip after a
 * language change instead of keeping the first result. With en_us and zh_cn the tooltip shows both
 * names.
 */
package com.talrivio.polyglottooltip.integration.rs2;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.refinedmods.refinedstorage.common.api.grid.view.GridResource;
import com.refinedmods.refinedstorage.common.grid.view.AbstractItemGridResourceRepositoryMapper;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;
import com.talrivio.polyglottooltip.ModernClient;

import java.util.List;

import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class Rs2TooltipTest {
    @Test
    void gridTooltipIsRecomputedAfterALanguageChange() {
        ModernClient.use("en_us", "zh_cn");
        GridResource stone = new AbstractItemGridResourceRepositoryMapper().apply(new ItemResource(Items.STONE));
        assertEquals(List.of("Stone", "石头"), lines(stone.getTooltip()));
        // Using zh_cn as both the game and the display language leaves a single line, not the same
        // name twice.
        ModernClient.use("zh_cn", "zh_cn");
        assertEquals(List.of("石头"), lines(stone.getTooltip()));
    }
}
