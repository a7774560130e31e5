// Stand-in for Forge 1.12.2's FluidHandlerItemStack: a container item's fluid, kept in the stack's "Fluid" tag.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidHandlerItemStack implements IFluidHandlerItem, ICapabilityProvider {
    protected final ItemStack container;
    protected final int capacity;

    public FluidHandlerItemStack(ItemStack container, int capacity) {
        this.container = container;
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        NBTTagCompound tag = container.func_77978_p();
        return tag == null || !tag.func_150297_b("Fluid", 10) ? null : FluidStack.loadFluidStackFromNBT(tag.func_74775_l("Fluid"));
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return new IFluidTankProperties[] {this::getFluid};
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        FluidStack contained = getFluid();
        // Forge also returns null unless the stack holds exactly one item; this stub drains stacks
        // of any size.
        if (contained == null || maxDrain <= 0) {
            return null;
        }
        FluidStack drained = new FluidStack(contained.getFluid(), Math.min(contained.amount, maxDrain));
        if (doDrain) {
            contained.amount -= drained.amount;
            // An emptied container keeps an empty Fluid compound here, where Forge removes the
            // tag.
            container.func_77978_p().func_74782_a("Fluid",
                    contained.amount > 0 ? contained.writeToNBT(new NBTTagCompound()) : new NBTTagCompound());
        }
        return drained;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return hasCapability(capability, facing) ? (T) this : null;
    }
}
