/*
 * Checks that the HUD tooltip event gains a secondary name line for what the player looks at. The
 * hud helper posts a WailaTooltipEvent on the Forge event bus. It passes a list holding just the
 * name and an accessor that answers with the given entity, block and stack. It then returns the
 * list as the handlers left it. Three targets are covered: a block known only by its stack, a
 * fluid block with no item, and an entity with neither.
 */
package com.talrivio.polyglottooltip.legacy.integration.hwyla;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.legacy.integration.ModsClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mcp.mobius.waila.api.IWailaCommonAccessor;
import mcp.mobius.waila.api.event.WailaTooltipEvent;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

class HwylaHudTest {
    @TempDir
    File game;

    @Test
    void hudGetsSecondaryNameLinesForABlockAFluidBlockAndAnEntity() {
        ModsClient.start(game);
        ItemStack stone = ForgeClient.item("stone");
        Entity pig = new EntityPig();

        // Stone is reached through the stack alone, with the entity and the block null.
        assertEquals(Arrays.asList("Stone", "§7石头"), hud("Stone", null, null, stone));
        // Water has only its block, and the stack is ItemStack.field_190927_a, so the name must
        // come from the fluid block.
        assertEquals(Arrays.asList("Water", "§7水"), hud("Water", null, FluidRegistry.WATER.getBlock(), ItemStack.field_190927_a));
        // The pig comes with a null block and a null stack, so only the entity can supply its
        // name.
        assertEquals(Arrays.asList("Pig", "§7猪"), hud("Pig", pig, null, null));
    }

    /** A mod's pig-like entity; the entity list names it "Pig" after its class. */
    static final class EntityPig extends Entity {
    }

    /** The HUD lines HWYLA shows after posting its tooltip event for what the player looks at. */
    private static List<String> hud(String name, Entity entity, Block block, ItemStack stack) {
        // The name is copied into an ArrayList because a singletonList cannot grow, and the
        // expected result has a line appended.
        List<String> tip = new ArrayList<>(Collections.singletonList(name));
        MinecraftForge.EVENT_BUS.post(new WailaTooltipEvent(tip, new IWailaCommonAccessor() {
            @Override
            public Entity getEntity() {
                return entity;
            }

            @Override
            public Block getBlock() {
                return block;
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }
        }));
        return tip;
    }
}
