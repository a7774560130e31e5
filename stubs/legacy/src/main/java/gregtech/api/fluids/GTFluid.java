// Stand-in for GregTech CEu's GTFluid: a material fluid is named from its state's template and the material's name.
package gregtech.api.fluids;

import gregtech.api.unification.material.Material;

import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class GTFluid extends Fluid {
    public GTFluid(String name) {
        super(name);
    }

    public static class GTMaterialFluid extends GTFluid {
        private final Material material;
        private final String translationKey;

        public GTMaterialFluid(String name, Material material, String translationKey) {
            super(name);
            this.material = material;
            this.translationKey = translationKey;
        }

        public TextComponentTranslation toTextComponentTranslation() {
            return new TextComponentTranslation(translationKey, new TextComponentTranslation(material.getUnlocalizedName()));
        }

        @Override
        public String getLocalizedName(FluidStack stack) {
            return toTextComponentTranslation().func_150254_d();
        }
    }
}
