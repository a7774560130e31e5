// Stand-in for Fabric API's ItemTooltipCallback (1.21), fired after a stack's tooltip lines are built. The lines are
// typed by class_2561's Mojmap twin: generics are erased, so the method descriptor is the real one.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = EventFactory.createArrayBacked(ItemTooltipCallback.class,
            callbacks -> (stack, tooltipContext, tooltipType, lines) -> {
                for (ItemTooltipCallback callback : callbacks) {
                    callback.getTooltip(stack, tooltipContext, tooltipType, lines);
                }
            });

    void getTooltip(class_1799 stack, class_1792.class_9635 tooltipContext, class_1836 tooltipType, List<Component> lines);
}
