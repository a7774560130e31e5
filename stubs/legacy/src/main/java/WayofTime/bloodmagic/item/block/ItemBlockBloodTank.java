// Stand-in for Blood Magic's ItemBlockBloodTank: "<tank> <tier>", then in brackets the fluid stored in the root tag.
package WayofTime.bloodmagic.item.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.FluidStack;

public class ItemBlockBloodTank extends ItemBlock {
    public ItemBlockBloodTank(Block block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String name = super.func_77653_i(stack) + " "
                + String.format(I18n.func_74838_a("tooltip.bloodmagic.tier"), stack.func_77952_i() + 1);
        FluidStack fluid = FluidStack.loadFluidStackFromNBT(stack.func_77978_p());
        return fluid == null ? name : name + " (" + fluid.getLocalizedName() + ")";
    }
}
