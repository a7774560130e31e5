// Stand-in for Chisels & Bits' BlockBitInfo.
package mod.chiselsandbits.chiseledblock;

import net.minecraft.block.Block;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class BlockBitInfo {
    public static Fluid getFluidFromBlock(Block block) {
        return FluidRegistry.lookupFluidForBlock(block);
    }
}
