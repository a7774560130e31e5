// Stand-in for OpenBlocks' ItemTrophyBlock: the trophy's mob is the stack's "entity" tag.
package openblocks.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import openblocks.common.TrophyHandler.Trophy;

public class ItemTrophyBlock extends ItemBlock {
    public ItemTrophyBlock(Block block) {
        super(block);
    }

    public static Trophy getTrophy(ItemStack stack) {
        return stack.func_77942_o() ? Trophy.valueOf(stack.func_77978_p().func_74779_i("entity")) : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        Trophy trophy = getTrophy(stack);
        return trophy == null ? super.func_77653_i(stack) : String.format(
                I18n.func_74838_a(func_77658_a() + ".entity.name"), I18n.func_74838_a(trophy.translationKey()));
    }
}
