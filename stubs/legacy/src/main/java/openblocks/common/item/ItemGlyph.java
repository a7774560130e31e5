// Stand-in for OpenBlocks' ItemGlyph: one glyph per printable character, the metadata its index.
package openblocks.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemGlyph extends Item {
    private static final String CHARS = " ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final int DEFAULT_CHAR_INDEX = 0;

    public ItemGlyph() {
        func_77655_b("openblocks.glyph");
    }

    public static Object getChar(int index) {
        return CHARS.charAt(index);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return stack.func_77952_i() == DEFAULT_CHAR_INDEX ? super.func_77653_i(stack)
                : String.format(I18n.func_74838_a("item.openblocks.glyph.with_char"), getChar(stack.func_77952_i()));
    }
}
