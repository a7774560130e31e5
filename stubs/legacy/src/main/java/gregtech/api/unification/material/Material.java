// Stand-in for GregTech CEu's Material: a name and the keys of the properties it was built with.
package gregtech.api.unification.material;

import gregtech.api.unification.material.properties.PropertyKey;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.text.translation.I18n;

public class Material {
    private final String name;
    private final List<PropertyKey<?>> properties;

    public Material(String name, PropertyKey<?>... properties) {
        this.name = name;
        this.properties = Arrays.asList(properties);
    }

    public String getUnlocalizedName() {
        return "gregtech.material." + name;
    }

    public String getLocalizedName() {
        return I18n.func_74838_a(getUnlocalizedName());
    }

    public boolean hasProperty(PropertyKey<?> key) {
        return properties.contains(key);
    }

    @Override
    public String toString() {
        return name;
    }
}
