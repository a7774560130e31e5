// Stand-in for Minecraft 1.21's ItemStack under its intermediary name: the same class at run time, whose tooltip lines
// end in Fabric API's ItemTooltipCallback.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class class_1799 extends ItemStack {
    public class_1799(Item item) {
        super(item);
    }

    /** isEmpty. */
    public boolean method_7960() {
        return isEmpty();
    }

    /** The lines, then what the ItemTooltipCallback listeners add, as Fabric API's hook in this method does. */
    @Override
    public List<Component> getTooltipLines() {
        List<Component> lines = super.getTooltipLines();
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, new class_1792.class_9635() {
        }, new class_1836() {
        }, lines);
        return lines;
    }
}
