// Stand-in for LibVulpes' BlockOre: the ore (or other product) block of up to 16 materials, by metadata.
package zmaster587.libVulpes.block;

import java.util.Locale;

import net.minecraft.block.Block;
import zmaster587.libVulpes.api.material.AllowedProducts;
import zmaster587.libVulpes.api.material.Material;

public class BlockOre extends Block {
    private final AllowedProducts product;
    private final Material[] materials;

    public BlockOre(AllowedProducts product, Material... materials) {
        this.product = product;
        this.materials = materials;
        func_149663_c("libvulpes." + product.name().toLowerCase(Locale.ENGLISH));
    }

    public AllowedProducts getProduct() {
        return product;
    }

    public Material getMaterial(int meta) {
        return materials[meta % materials.length];
    }
}
