// Stand-in for GregTech CEu's BlockMaterialPipe.
package gregtech.api.pipenet.block.material;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public abstract class BlockMaterialPipe<A, B, C> extends Block {
    public abstract OrePrefix getPrefix();

    public abstract Material getItemMaterial(ItemStack stack);
}
