// Stand-in for GregTech CEu's BlockFrame: frame boxes, the metadata picks the material.
package gregtech.common.blocks;

import gregtech.api.unification.material.Material;

import net.minecraft.item.ItemStack;

public class BlockFrame extends BlockMaterialBase {
    private final Material[] materials;

    public BlockFrame(Material... materials) {
        this.materials = materials;
    }

    @Override
    public Material getGtMaterial(ItemStack stack) {
        return materials[stack.func_77960_j()];
    }
}
