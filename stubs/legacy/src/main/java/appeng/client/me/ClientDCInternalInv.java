// Stand-in for Applied Energistics 2's ClientDCInternalInv: one interface as the interface terminal lists it.
package appeng.client.me;

import net.minecraft.util.text.translation.I18n;

public class ClientDCInternalInv {
    private final String unlocalizedName;

    public ClientDCInternalInv(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
    }

    public String getName() {
        String name = I18n.func_74838_a(unlocalizedName + ".name");
        return name.equals(unlocalizedName + ".name") ? I18n.func_74838_a(unlocalizedName) : name;
    }
}
