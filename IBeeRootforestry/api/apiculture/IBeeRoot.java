// Stand-in for Forestry's IBeeRoot.
package forestry.api.apiculture;

import forestry.api.genetics.IIndividual;
import net.minecraft.item.ItemStack;

public interface IBeeRoot {
    EnumBeeType getType(ItemStack stack);

    IIndividual getMember(ItemStack stack);
}
