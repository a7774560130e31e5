// Stand-in for GregTech CEu's BlockOre.
package gregtech.common.blocks;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.StoneType;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockOre extends Block {
    public final Material material;
    public final IProperty<StoneType> STONE_TYPE;

    public BlockOre(Material material, IProperty<StoneType> stoneType) {
        this.material = material;
        this.STONE_TYPE = stoneType;
    }
}
