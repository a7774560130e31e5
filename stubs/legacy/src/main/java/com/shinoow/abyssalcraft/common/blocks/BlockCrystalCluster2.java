// Stand-in for AbyssalCraft's BlockCrystalCluster2: its crystal types by metadata.
package com.shinoow.abyssalcraft.common.blocks;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.util.IStringSerializable;

public class BlockCrystalCluster2 extends Block {
    public enum EnumCrystalType2 implements IStringSerializable {
        SULFUR, PHOSPHORUS;

        public static EnumCrystalType2 byMetadata(int meta) {
            return values()[meta < 0 || meta >= values().length ? 0 : meta];
        }

        @Override
        public String func_176610_l() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
