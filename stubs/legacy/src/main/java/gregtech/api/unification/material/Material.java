// Stand-in for GregTech CEu's Material.
package gregtech.api.unification.material;

import gregtech.api.unification.material.properties.PropertyKey;

public class Material {
    private final String name;

    public Material(String name) {
        this.name = name;
    }

    public String getUnlocalizedName() {
        return "gregtech.material." + name;
    }

    public boolean hasProperty(PropertyKey<?> key) {
        return false;
    }

    @Override
    public String toString() {
        return name;
    }
}
