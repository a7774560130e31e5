// Stand-in for GregTech CEu's ItemBlockMaterialPipe: a pipe named from its block's prefix and material.
package gregtech.api.pipenet.block.material;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMaterialPipe extends ItemBlock {
    private final BlockMaterialPipe<?, ?, ?> pipe;

    public ItemBlockMaterialPipe(BlockMaterialPipe<?, ?, ?> pipe) {
        super(pipe);
        this.pipe = pipe;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return pipe.getPrefix().getLocalNameForItem(pipe.getItemMaterial(stack));
    }
}
