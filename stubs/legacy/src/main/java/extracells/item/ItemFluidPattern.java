// Stand-in for ExtraCells' ItemFluidPattern: "<pattern>: <fluid>", the fluid kept in the stack's "Fluid" tag.
package extracells.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

public class ItemFluidPattern extends Item {
    @Override
    public String func_77667_c(ItemStack stack) {
        return "extracells.item.fluid.pattern";
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return new FluidHandlerItemStack(stack, Fluid.BUCKET_VOLUME);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        FluidStack fluid = FluidUtil.getFluidContained(stack);
        String name = I18n.func_74838_a(func_77667_c(stack));
        return fluid == null ? name : name + ": " + new FluidStack(fluid.getFluid(), 1).getLocalizedName();
    }
}
