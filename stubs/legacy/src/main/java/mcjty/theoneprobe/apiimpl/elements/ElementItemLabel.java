// Stand-in for The One Probe's ElementItemLabel: an item's display name.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.List;

import mcjty.theoneprobe.api.IElement;
import net.minecraft.item.ItemStack;

public class ElementItemLabel implements IElement {
    private final ItemStack itemStack;

    public ElementItemLabel(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public void render(List<String> hud) {
        hud.add(itemStack.func_82833_r());
    }
}
