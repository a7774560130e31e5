// Stand-in for GregTech CEu's GTFluid.
package gregtech.api.fluids;

import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fluids.Fluid;

public class GTFluid extends Fluid {
    public GTFluid(String name) {
        super(name);
    }

    public static class GTMaterialFluid extends GTFluid {
        public GTMaterialFluid(String name) {
            super(name);
        }

        public TextComponentTranslation toTextComponentTranslation() {
            return new TextComponentTranslation(getUnlocalizedName());
        }
    }
}
