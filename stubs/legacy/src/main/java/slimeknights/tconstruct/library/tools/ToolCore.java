// Stand-in for Tinkers' Construct's ToolCore.
package slimeknights.tconstruct.library.tools;

import net.minecraft.item.Item;

public abstract class ToolCore extends Item {
    private final int[] repairParts;

    protected ToolCore(int... repairParts) {
        this.repairParts = repairParts;
    }

    public int[] getRepairParts() {
        return repairParts.clone();
    }
}
