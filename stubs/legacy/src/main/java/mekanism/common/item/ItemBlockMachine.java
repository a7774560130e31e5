// Stand-in for Mekanism's ItemBlockMachine: its metadata picks the machine; factories are named after tier and recipe
// (the first recipe without a tag);
// the fluid tank holds its fluid through Forge's fluid capability and lists it in its tooltip.
package mekanism.common.item;

import mekanism.common.base.IFactory;
import mekanism.common.base.ITierItem;
import mekanism.common.block.states.BlockStateMachine.MachineType;
import mekanism.common.tier.BaseTier;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

public class ItemBlockMachine extends ItemBlock implements ITierItem {
    public ItemBlockMachine(Block block) {
        super(block);
    }

    /** The fluid tank's tier (the "tier" tag, basic without one). */
    @Override
    public BaseTier getBaseTier(ItemStack stack) {
        return BaseTier.values()[stack.func_77942_o() ? stack.func_77978_p().func_74762_e("tier") : 0];
    }

    public IFactory.RecipeType getRecipeTypeOrNull(ItemStack stack) {
        return stack.func_77942_o() ? IFactory.RecipeType.values()[stack.func_77978_p().func_74762_e("recipeType")] : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        MachineType type = MachineType.get(stack);
        if (type.factoryTier != null) {
            IFactory.RecipeType recipe = getRecipeTypeOrNull(stack);
            return I18n.func_74838_a("tile." + type.factoryTier.getBaseTier().getSimpleName()
                    + (recipe == null ? IFactory.RecipeType.values()[0] : recipe).getTranslationKey() + "Factory");
        }
        return I18n.func_74838_a("tile.FluidTank" + getBaseTier(stack).getSimpleName() + ".name");
    }

    /** The basic fluid tank holds 14000 mB. */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return MachineType.get(stack) == MachineType.FLUID_TANK ? new FluidHandlerItemStack(stack, 14000) : null;
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        FluidStack fluid = MachineType.get(stack) == MachineType.FLUID_TANK ? FluidUtil.getFluidContained(stack) : null;
        if (fluid != null) {
            tooltip.add(fluid.getLocalizedName() + ": " + fluid.amount + "mB");
        }
    }
}
