// Stand-in for GregTech CEu's BlockMaterialBase.
package gregtech.common.blocks;

import gregtech.api.unification.material.Material;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public abstract class BlockMaterialBase extends Block {
    public abstract Material getGtMaterial(ItemStack stack);
}
