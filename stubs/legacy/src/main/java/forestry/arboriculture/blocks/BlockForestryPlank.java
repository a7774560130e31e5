// Stand-in for Forestry's BlockForestryPlank: planks of Forestry's wood types, by metadata.
package forestry.arboriculture.blocks;

import forestry.api.arboriculture.EnumForestryWoodType;
import forestry.api.arboriculture.IWoodType;
import forestry.api.arboriculture.WoodBlockKind;
import forestry.arboriculture.IWoodTyped;
import net.minecraft.block.Block;

public class BlockForestryPlank extends Block implements IWoodTyped {
    private final boolean fireproof;

    public BlockForestryPlank(boolean fireproof) {
        this.fireproof = fireproof;
        func_149663_c("for.planks" + (fireproof ? ".fireproof" : ""));
    }

    @Override
    public WoodBlockKind getBlockKind() {
        return WoodBlockKind.PLANKS;
    }

    @Override
    public boolean isFireproof() {
        return fireproof;
    }

    @Override
    public IWoodType getWoodType(int meta) {
        return EnumForestryWoodType.values()[meta % EnumForestryWoodType.values().length];
    }
}
