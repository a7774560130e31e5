// Stand-in for AbyssalCraft's BlockCrystalCluster: its crystal types by metadata.
package com.shinoow.abyssalcraft.common.blocks;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.util.IStringSerializable;

public class BlockCrystalCluster extends Block {
    public enum EnumCrystalType implements IStringSerializable {
        /**
         * Only two types here, unlike AbyssalCraft's enum with many crystals, so other metadata
         * falls back to IRON.
         */
        IRON, GOLD;

        public static EnumCrystalType byMetadata(int meta) {
            return values()[meta < 0 || meta >= values().length ? 0 : meta];
        }

        @Override
        public String func_176610_l() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
