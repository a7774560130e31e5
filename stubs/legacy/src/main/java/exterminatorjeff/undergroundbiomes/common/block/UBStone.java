// Stand-in for Underground Biomes' UBStone: a stone block whose variants are its metadata.
package exterminatorjeff.undergroundbiomes.common.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class UBStone extends Block {
    private final String[] variants;
    private final ItemBlock itemBlock = new ItemBlock(this) {
        @Override
        public String func_77667_c(ItemStack stack) {
            return func_77658_a() + "." + variants[stack.func_77952_i()];
        }
    };

    public UBStone(String name, String... variants) {
        func_149663_c(name);
        this.variants = variants;
    }

    public ItemBlock getItemBlock() {
        return itemBlock;
    }
}
