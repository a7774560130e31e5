// Stand-in for Minecraft 1.12.2's BlockPos.
package net.minecraft.util.math;

import java.util.Objects;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && ((BlockPos) other).x == x && ((BlockPos) other).y == y
                && ((BlockPos) other).z == z;
    }

    @Override
    public int hashCode() {
        // Hash values differ from Minecraft's Vec3i formula, though equal positions still hash
        // alike.
        return Objects.hash(x, y, z);
    }
}
