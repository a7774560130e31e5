// Stand-in for Thermal Dynamics' ItemBlockDuct: the damage is the duct id; named from the duct's key, its opaque
// variant and, for item ducts, the dense or vacuum variant kept in the "DenseType" tag.
package cofh.thermaldynamics.block;

import cofh.thermaldynamics.duct.Duct;
import cofh.thermaldynamics.duct.DuctItem;
import cofh.thermaldynamics.duct.TDDucts;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBlockDuct extends ItemBlock {
    private static final String PREFIX = "tile.thermaldynamics.duct.";

    public ItemBlockDuct(Block block) {
        super(block);
    }

    public int id(ItemStack stack) {
        return stack.func_77952_i();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        Duct duct = TDDucts.getType(id(stack));
        int dense = duct instanceof DuctItem && stack.func_77942_o() ? stack.func_77978_p().func_74771_c("DenseType") : 0;
        String base = PREFIX + duct.unlocalizedName;
        boolean opaque = duct.opaque;
        if (opaque && I18n.func_94522_b(base + ".opaque.name")) {
            base += ".opaque";
            opaque = false;
        }
        String variant = dense == 1 ? "dense" : dense == 2 ? "vacuum" : null;
        if (variant != null && I18n.func_94522_b(base + "." + variant + ".name")) {
            base += "." + variant;
            variant = null;
        }
        String name = I18n.func_74838_a(base + ".name");
        name = opaque ? String.format(I18n.func_74838_a(PREFIX + "opaque.name"), name) : name;
        return variant == null ? name : String.format(I18n.func_74838_a(PREFIX + variant + ".name"), name);
    }
}
