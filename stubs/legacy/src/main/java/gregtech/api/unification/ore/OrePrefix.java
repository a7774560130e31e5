// Stand-in for GregTech CEu's OrePrefix: names an item from the prefix's template and the material's name.
package gregtech.api.unification.ore;

import gregtech.api.unification.material.Material;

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
        String specified = "item." + material + "." + name;
        if (I18n.func_94522_b(specified)) {
            return I18n.func_74838_a(specified);
        }
        String template = "item.material.oreprefix." + name;
        String formatted = I18n.func_74837_a(template, material.getLocalizedName());
        return formatted.equals(template) ? material.getLocalizedName() : formatted;
    }
}
