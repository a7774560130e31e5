// Stand-in for Forestry's BeeRoot: reads a bee item's type from the item and its species from the stack's genome tag.
package forestry.apiculture.genetics;

import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBeeRoot;
import forestry.api.genetics.IIndividual;
import forestry.apiculture.items.ItemBeeGE;
import net.minecraft.item.ItemStack;

public class BeeRoot implements IBeeRoot {
    @Override
    public EnumBeeType getType(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemBeeGE ? ((ItemBeeGE) stack.func_77973_b()).getType() : null;
    }

    @Override
    public IIndividual getMember(ItemStack stack) {
        if (getType(stack) == null || !stack.func_77942_o() || !stack.func_77978_p().func_150297_b("Genome", 8)) {
            return null;
        }
        String species = "for.bees.species." + stack.func_77978_p().func_74779_i("Genome");
        return () -> () -> () -> species;
    }
}
