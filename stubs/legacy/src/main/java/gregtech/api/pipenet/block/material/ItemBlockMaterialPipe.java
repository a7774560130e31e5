// Stand-in for GregTech CEu's ItemBlockMaterialPipe.
package gregtech.api.pipenet.block.material;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockMaterialPipe extends ItemBlock {
    public ItemBlockMaterialPipe(Block block) {
        super(block);
    }
}
