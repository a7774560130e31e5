// Stand-in for Chisels & Bits' ModUtil: a state id is the block's index among the game's block items times 16 plus
// the state's metadata.
package mod.chiselsandbits.helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class ModUtil {
    public static IBlockState getStateById(int id) {
        return blocks().get(id >> 4).func_176203_a(id & 15);
    }

    public static int getStateId(IBlockState state) {
        return blocks().indexOf(state.func_177230_c()) << 4;
    }

    private static List<Block> blocks() {
        List<Block> blocks = new ArrayList<>();
        for (Item item : Item.REGISTRY.values()) {
            if (item instanceof ItemBlock) {
                blocks.add(((ItemBlock) item).func_179223_d());
            }
        }
        return blocks;
    }
}
