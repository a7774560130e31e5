/*
 * Checks, by reading FiguraEmojiContext's private DEPTH thread-local through reflection, that an
 * item's hover name is computed inside that context one level deep. It also checks that afterwards
 * the context holds no value. A probe item records the thread-local's value each time getName
 * runs.
 */
package com.talrivio.polyglottooltip.compat.figura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talrivio.polyglottooltip.ModernClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class FiguraHoverNameContextTest {
    @Test
    void hoverNameIsComputedInsideTheHoverNameContext() throws ReflectiveOperationException {
        Field depth = FiguraEmojiContext.class.getDeclaredField("DEPTH");
        depth.setAccessible(true);
        ThreadLocal<?> context = (ThreadLocal<?>) depth.get(null);
        List<Object> seen = new ArrayList<>();
        Item probe = ModernClient.register("figura:probe", new Item(new Item.Properties()) {
            @Override
            public Component getName(ItemStack stack) {
                // Records the depth at each call, so the list shows both how often getName ran and
                // at what depth.
                seen.add(context.get());
                return super.getName(stack);
            }
        });
        ModernClient.use("en_us");
        // use reloads the game and may call getName, so the list is emptied to count only the
        // direct call below.
        seen.clear();
        new ItemStack(probe).getHoverName();
        // Exactly one entry of 1: getName ran once, inside one level of the context.
        assertEquals(List.of(1), seen);
        // Afterwards the thread-local holds no value at all on this thread, not even zero.
        assertNull(context.get());
    }
}
