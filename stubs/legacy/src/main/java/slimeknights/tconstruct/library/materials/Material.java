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

    public String getLocalizedName() {
        return I18n.func_74838_a("material." + identifier + ".name");
    }

    /**
     * The item name made of this material: the item's own name for the unknown material, the material's prefix
     * format if it has one, else "<material> <item>".
     */
    public String getLocalizedItemName(String itemName) {
        if (this == UNKNOWN) {
            return itemName;
        }
        String prefix = "material." + identifier + ".prefix";
        return I18n.func_94522_b(prefix) ? String.format(I18n.func_74838_a(prefix), itemName)
                : getLocalizedName() + " " + itemName;
    }
}
