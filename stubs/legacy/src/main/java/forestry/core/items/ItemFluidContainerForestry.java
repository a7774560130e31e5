// Stand-in for Forestry's ItemFluidContainerForestry: a can, capsule or refractory capsule named after its fluid.
package forestry.core.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

public class ItemFluidContainerForestry extends Item {
    private final EnumContainerType type;

    public ItemFluidContainerForestry(EnumContainerType type) {
        this.type = type;
        func_77655_b("for." + type.getName());
    }

    public EnumContainerType getType() {
        return type;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return new FluidHandlerItemStack(stack, Fluid.BUCKET_VOLUME);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String prefix = "item.for." + type.getName();
        FluidStack fluid = FluidUtil.getFluidContained(stack);
        if (fluid == null) {
            return I18n.func_74838_a(prefix + ".empty.name");
        }
        String exact = prefix + "." + fluid.getFluid().getName() + ".name";
        return I18n.func_94522_b(exact) ? I18n.func_74838_a(exact)
                : String.format(I18n.func_74838_a(prefix + ".grammar"), fluid.getLocalizedName());
    }
}
