// Stand-in for Forestry's BlockForestryDoor: the door of one Forestry wood type, never fireproof.
package forestry.arboriculture.blocks;

import forestry.api.arboriculture.EnumForestryWoodType;
import forestry.api.arboriculture.IWoodType;
import forestry.api.arboriculture.WoodBlockKind;
import forestry.arboriculture.IWoodTyped;
import net.minecraft.block.Block;

public class BlockForestryDoor extends Block implements IWoodTyped {
    private final EnumForestryWoodType woodType;

    public BlockForestryDoor(EnumForestryWoodType woodType) {
        this.woodType = woodType;
        func_149663_c("for.door." + woodType);
    }

    @Override
    public WoodBlockKind getBlockKind() {
        return WoodBlockKind.DOOR;
    }

    @Override
    public boolean isFireproof() {
        return false;
    }

    @Override
    public IWoodType getWoodType(int meta) {
        return woodType;
    }
}
