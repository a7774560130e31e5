// Stand-in for The One Probe's ElementItemStack: an item icon, no text.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.List;

import mcjty.theoneprobe.api.IElement;
import net.minecraft.item.ItemStack;

public class ElementItemStack implements IElement {
    private final ItemStack itemStack;

    public ElementItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public void render(List<String> hud) {
    }
}
