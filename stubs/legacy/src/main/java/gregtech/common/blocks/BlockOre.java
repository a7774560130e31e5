// Stand-in for GregTech CEu's BlockOre: one material's ore, its metadata picks the stone it sits in.
package gregtech.common.blocks;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.StoneType;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;

public class BlockOre extends Block {
    public final Material material;
    public final IProperty<StoneType> STONE_TYPE = () -> "stone_type";
    private final StoneType[] stoneTypes;

    public BlockOre(Material material, StoneType... stoneTypes) {
        this.material = material;
        this.stoneTypes = stoneTypes;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Builds a new state object on every call, unlike Minecraft, whose block states are shared
        // instances, so states from two calls are never ==.
        StoneType stone = stoneTypes[meta];
        return new IBlockState() {
            @Override
            public Block func_177230_c() {
                return BlockOre.this;
            }

            @Override
            public Collection<IProperty<?>> func_177227_a() {
                return Collections.<IProperty<?>>singletonList(STONE_TYPE);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
                if (property != STONE_TYPE) {
                    throw new IllegalArgumentException("Cannot get property " + property);
                }
                return (T) stone;
            }
        };
    }
}
