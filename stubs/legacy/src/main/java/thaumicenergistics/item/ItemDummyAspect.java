// Stand-in for Thaumic Energistics's ItemDummyAspect.
package thaumicenergistics.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.Aspect;

public class ItemDummyAspect extends Item {
    public Aspect getAspect(ItemStack stack) {
        return null;
    }
}
