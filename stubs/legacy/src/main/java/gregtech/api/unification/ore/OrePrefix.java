// Stand-in for GregTech CEu's OrePrefix: names an item by its material-specific key, else from the prefix's template
// (a polymer's own where it has one) and the material's name.
package gregtech.api.unification.ore;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.material.properties.PropertyKey;

import net.minecraft.util.text.translation.I18n;

public class OrePrefix {
    public static final OrePrefix block = new OrePrefix("block");
    public static final OrePrefix frameGt = new OrePrefix("frameGt");
    public static final OrePrefix dust = new OrePrefix("dust");
    public static final OrePrefix ore = new OrePrefix("ore");
    public static final OrePrefix pipeNormalFluid = new OrePrefix("pipeNormalFluid");

    private final String name;

    public OrePrefix(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public String getLocalNameForItem(Material material) {
        String specified = "item." + material.getUnlocalizedName() + "." + name;
        if (I18n.func_94522_b(specified)) {
            return I18n.func_74838_a(specified);
        }
        String polymer = "item.material.oreprefix.polymer." + name;
        String template = material.hasProperty(PropertyKey.POLYMER) && I18n.func_94522_b(polymer) ? polymer
                : "item.material.oreprefix." + name;
        String formatted = I18n.func_74837_a(template, material.getLocalizedName());
        return formatted.equals(template) ? material.getLocalizedName() : formatted;
    }
}
