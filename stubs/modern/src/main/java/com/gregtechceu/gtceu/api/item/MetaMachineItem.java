// Stand-in for GTCEu's machine item, as its drums and tanks are: a stack keeps the fluid the machine held, and its
// tooltip names that fluid and its amount (gtceu.universal.tooltip.fluid_stored).
package com.gregtechceu.gtceu.api.item;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.fluids.FluidStack;

public class MetaMachineItem extends Item {
    /** The fluid a stack of the machine holds. */
    public static final DataComponentType<FluidStack> STORED_FLUID = new DataComponentType<>() {};

    public MetaMachineItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        FluidStack stored = stack.get(STORED_FLUID);
        if (stored != null) {
            tooltip.add(Component.translatable("gtceu.universal.tooltip.fluid_stored", stored.getHoverName(), stored.getAmount()));
        }
    }
}
