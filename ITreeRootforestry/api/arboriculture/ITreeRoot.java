// Stand-in for Forestry's ITreeRoot.
package forestry.api.arboriculture;

import forestry.api.genetics.IIndividual;
import net.minecraft.item.ItemStack;

public interface ITreeRoot {
    EnumGermlingType getType(ItemStack stack);

    IIndividual getMember(ItemStack stack);
}
