// Stand-in for GregTech CEu's Material.
package gregtech.api.unification.material;

import gregtech.api.unification.material.properties.PropertyKey;

import net.minecraft.util.text.translation.I18n;

public class Material {
    private final String name;

    public Material(String name) {
        this.name = name;
    }

    public String getUnlocalizedName() {
        return "gregtech.material." + name;
    }

    public String getLocalizedName() {
        return I18n.func_74838_a(getUnlocalizedName());
    }

    public boolean hasProperty(PropertyKey<?> key) {
        return false;
    }

    @Override
    public String toString() {
        return name;
    }
}
