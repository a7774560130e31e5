// Stand-in for LibVulpes' ItemOreProduct: one item per product type (ingot, dust...), the damage selecting the
// material; named by "item.<material>.<type>.name" or "<material> <type>".
package zmaster587.libVulpes.items;

import java.util.HashMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import zmaster587.libVulpes.api.material.Material;

public class ItemOreProduct extends Item {
    /** Declared under the SRG name of the vanilla field it shadows (the name the game runs with). */
    public final HashMap<Integer, Material> field_185051_m = new HashMap<>();
    private final String outputType;

    public ItemOreProduct(String outputType) {
        this.outputType = outputType;
        func_77655_b("libvulpes.product" + outputType);
    }

    public ItemOreProduct registerItem(int meta, Material material) {
        field_185051_m.put(meta, material);
        return this;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String material = field_185051_m.get(stack.func_77952_i()).getUnlocalizedName();
        String custom = "item." + material + "." + outputType + ".name";
        return I18n.func_94522_b(custom) ? I18n.func_74838_a(custom)
                : I18n.func_74838_a("material." + material + ".name") + " " + I18n.func_74838_a("type." + outputType + ".name");
    }
}
