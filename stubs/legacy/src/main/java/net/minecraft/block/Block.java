// Stand-in for Minecraft 1.12.2's Block (a block without properties).
package net.minecraft.block;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;

public class Block {
    private String translationKey = "tile.null";
    private final IBlockState defaultState = new IBlockState() {
        @Override
        public Block func_177230_c() {
            return Block.this;
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return Collections.emptyList();
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
    };

    public Block func_149663_c(String key) {
        translationKey = "tile." + key;
        return this;
    }

    public String func_149739_a() {
        return translationKey;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public IBlockState func_176203_a(int meta) {
        return defaultState;
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }
}
