// Stand-in for Forge 1.12.2's Fluid.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.text.translation.I18n;

public class Fluid {
    public static final int BUCKET_VOLUME = 1000;

    protected final String fluidName;
    protected Block block;

    public Fluid(String fluidName) {
        // Forge stores this name lowercased; this stub keeps it as given.
        this.fluidName = fluidName;
    }

    public Fluid setBlock(Block block) {
        this.block = block;
        return this;
    }

    public String getName() {
        return fluidName;
    }

    public Block getBlock() {
        return block;
    }

    public String getUnlocalizedName() {
        return "fluid." + fluidName;
    }

    public String getUnlocalizedName(FluidStack stack) {
        return getUnlocalizedName();
    }

    public String getLocalizedName(FluidStack stack) {
        return I18n.func_74838_a(getUnlocalizedName(stack));
    }
}
