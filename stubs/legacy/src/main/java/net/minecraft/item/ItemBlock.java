// Stand-in for Minecraft 1.12.2's ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    public Block func_179223_d() {
        return block;
    }

    /**
     * Only the no-argument key comes from the block here, while Minecraft also overrides the
     * per-stack one.
     */
    @Override
    public String func_77658_a() {
        return block.func_149739_a();
    }
}
