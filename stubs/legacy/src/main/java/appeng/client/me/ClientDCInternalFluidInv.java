// Stand-in for Applied Energistics 2's ClientDCInternalFluidInv: one fluid interface as its terminal lists it.
package appeng.client.me;

import net.minecraft.util.text.translation.I18n;

public class ClientDCInternalFluidInv {
    private final String unlocalizedName;

    public ClientDCInternalFluidInv(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
    }

    public String getName() {
        return I18n.func_74838_a(unlocalizedName + ".name");
    }
}
