// Stand-in for GregTech CEu's BlockFluidPipe: fluid pipes of one size (its ore prefix), the metadata picks the material.
package gregtech.common.pipelike.fluidpipe;

import gregtech.api.pipenet.block.material.BlockMaterialPipe;
import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;

import net.minecraft.item.ItemStack;

public class BlockFluidPipe extends BlockMaterialPipe<Object, Object, Object> {
    private final OrePrefix prefix;
    private final Material[] materials;

    public BlockFluidPipe(OrePrefix prefix, Material... materials) {
        this.prefix = prefix;
        this.materials = materials;
    }

    @Override
    public OrePrefix getPrefix() {
        return prefix;
    }

    @Override
    public Material getItemMaterial(ItemStack stack) {
        return materials[stack.func_77960_j()];
    }
}
