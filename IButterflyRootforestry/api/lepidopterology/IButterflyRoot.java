// Stand-in for Forestry's IButterflyRoot.
package forestry.api.lepidopterology;

import forestry.api.genetics.IIndividual;
import net.minecraft.item.ItemStack;

public interface IButterflyRoot {
    EnumFlutterType getType(ItemStack stack);

    IIndividual getMember(ItemStack stack);
}
