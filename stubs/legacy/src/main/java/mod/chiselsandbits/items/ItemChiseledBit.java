// Stand-in for Chisels & Bits' ItemChiseledBit: the "id" tag holds the bit's block state id; named
// "<bit> - <block, or its fluid>".
package mod.chiselsandbits.items;

import mod.chiselsandbits.chiseledblock.BlockBitInfo;
import mod.chiselsandbits.helpers.ModUtil;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class ItemChiseledBit extends Item {
    public ItemChiseledBit() {
        func_77655_b("mod.chiselsandbits.block_bit");
    }

    public static int getStackState(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("id") : 0;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        IBlockState state = ModUtil.getStateById(getStackState(stack));
        Block block = state.func_177230_c();
        String type;
        if (Item.func_150898_a(block) == Items.field_190931_a) {
            Fluid fluid = BlockBitInfo.getFluidFromBlock(block);
            type = fluid == null ? "" : fluid.getLocalizedName(new FluidStack(fluid, 10));
        } else {
            type = new ItemStack(block, 1, block.func_180651_a(state)).func_82833_r();
        }
        return super.func_77653_i(stack) + " - " + type;
    }
}
