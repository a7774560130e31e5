// Stand-in for Mekanism's Gas.
package mekanism.api.gas;

import net.minecraft.util.text.translation.I18n;

public class Gas {
    private final String name;

    public Gas(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUnlocalizedName() {
        return "gas." + name;
    }

    public String getLocalizedName() {
        return I18n.func_74838_a(getUnlocalizedName());
    }
}
