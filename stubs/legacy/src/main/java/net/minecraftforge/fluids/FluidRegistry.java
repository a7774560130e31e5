// Stand-in for Forge 1.12.2's FluidRegistry, with water and lava named after their blocks as Forge does.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.text.translation.I18n;

public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();

    public static final Fluid WATER = registerFluid(vanilla("water"));
    public static final Fluid LAVA = registerFluid(vanilla("lava"));

    private static Fluid vanilla(String name) {
        return new Fluid(name) {
            @Override
            public String getLocalizedName(FluidStack stack) {
                return I18n.func_74838_a("tile." + name + ".name");
            }
        }.setBlock(new Block().func_149663_c(name));
    }

    public static Fluid registerFluid(Fluid fluid) {
        // A later fluid with the same name replaces the earlier one here; Forge keeps the first
        // and returns false.
        FLUIDS.put(fluid.getName(), fluid);
        return fluid;
    }

    public static Map<String, Fluid> getRegisteredFluids() {
        // The live map is returned, where Forge hands back an immutable copy.
        return FLUIDS;
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }

    public static Fluid lookupFluidForBlock(Block block) {
        for (Fluid fluid : FLUIDS.values()) {
            if (fluid.getBlock() == block) {
                return fluid;
            }
        }
        return null;
    }
}
