// Stand-in for Forestry's BlockForestrySlab: slabs of Forestry's wood types, by metadata as the planks.
package forestry.arboriculture.blocks;

import forestry.api.arboriculture.WoodBlockKind;

public class BlockForestrySlab extends BlockForestryPlank {
    public BlockForestrySlab(boolean fireproof) {
        super(fireproof);
        func_149663_c("for.slabs" + (fireproof ? ".fireproof" : ""));
    }

    @Override
    public WoodBlockKind getBlockKind() {
        return WoodBlockKind.SLAB;
    }
}
