// Stand-in for Tinkers' Construct's Material.
package slimeknights.tconstruct.library.materials;

import net.minecraft.util.text.translation.I18n;

public class Material {
    public static final Material UNKNOWN = new Material("unknown");

    private final String identifier;

    public Material(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The item name made of this material: the material's prefix format if it has one, else "<material> <item>". */
    public String getLocalizedItemName(String itemName) {
        String prefix = "material." + identifier + ".prefix";
        return I18n.func_94522_b(prefix) ? String.format(I18n.func_74838_a(prefix), itemName)
                : I18n.func_74838_a("material." + identifier + ".name") + " " + itemName;
    }
}
