// Stand-in for Applied Energistics 2's Platform.
package appeng.util;

import appeng.util.item.AEItemStack;
import net.minecraft.item.ItemStack;

public final class Platform {
    private Platform() {
    }

    public static String getItemDisplayName(Object stack) {
        if (stack instanceof AEItemStack) {
            return ((AEItemStack) stack).getDisplayName();
        }
        return stack instanceof ItemStack ? ((ItemStack) stack).func_82833_r() : String.valueOf(stack);
    }
}
