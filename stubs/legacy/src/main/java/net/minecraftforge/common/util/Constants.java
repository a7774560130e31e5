// Stand-in for Forge 1.12.2's Constants: the NBT tag type ids the mod reads.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_LIST = 9;
        public static final int TAG_COMPOUND = 10;
    }
}
