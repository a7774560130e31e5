// Stand-in for Mekanism's ItemBlockEnergyCube: a cube named after its tier.
package mekanism.common.item;

import mekanism.common.base.ITierItem;
import mekanism.common.tier.BaseTier;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBlockEnergyCube extends ItemBlock implements ITierItem {
    public ItemBlockEnergyCube(Block block) {
        super(block);
    }

    @Override
    public BaseTier getBaseTier(ItemStack stack) {
        // Reads the tier from metadata here; Mekanism keeps it in the stack's "tier" tag.
        return BaseTier.values()[stack.func_77960_j()];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a("tile.EnergyCube" + getBaseTier(stack).getSimpleName() + ".name");
    }
}
