// Stand-in for GregTech CEu's OreDictUnifier.
package gregtech.api.unification;

import gregtech.api.unification.stack.UnificationEntry;
import net.minecraft.item.ItemStack;

public class OreDictUnifier {
    public static UnificationEntry getUnificationEntry(ItemStack stack) {
        return null;
    }
}
