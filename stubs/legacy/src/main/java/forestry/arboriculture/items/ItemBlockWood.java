// Stand-in for Forestry's ItemBlockWood: a wood block named from its kind and wood type, or from a custom key.
package forestry.arboriculture.items;

import forestry.arboriculture.IWoodTyped;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBlockWood extends ItemBlock {
    public ItemBlockWood(Block block) {
        super(block);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        IWoodTyped wood = (IWoodTyped) block;
        String kind = wood.getBlockKind().toString();
        String type = wood.getWoodType(stack.func_77960_j()).toString();
        String custom = "tile.for." + kind + "." + type + ".name";
        String name = I18n.func_94522_b(custom) ? I18n.func_74838_a(custom)
                : I18n.func_74838_a("for." + kind + ".grammar").replace("%TYPE", I18n.func_74838_a("for.trees.woodType." + type));
        return wood.isFireproof() ? String.format(I18n.func_74838_a("tile.for.fireproof"), name) : name;
    }
}
