// Stand-in for Underground Biomes' UBOre: an ore (block and meta, -1 for any) set in a UB stone.
package exterminatorjeff.undergroundbiomes.common.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class UBOre extends Block {
    public final Block baseOre;
    public final int baseOreMeta;
    private final UBStone baseStone;

    public UBOre(UBStone baseStone, Block baseOre, int baseOreMeta) {
        this.baseStone = baseStone;
        this.baseOre = baseOre;
        this.baseOreMeta = baseOreMeta;
    }

    public UBStone baseStone() {
        return baseStone;
    }

    /** "<stone> <ore>", the stone variant being the stack's metadata. */
    public static class UBItemOre extends ItemBlock {
        public UBItemOre(UBOre block) {
            super(block);
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            UBOre ore = (UBOre) block;
            String name = I18n.func_74838_a(ore.baseStone.getItemBlock().func_77657_g(stack) + ".name") + " ";
            return name + (ore.baseOreMeta == -1 ? I18n.func_74838_a(ore.baseOre.func_149739_a() + ".name")
                    : new ItemStack(ore.baseOre, 1, ore.baseOreMeta).func_82833_r());
        }
    }
}
