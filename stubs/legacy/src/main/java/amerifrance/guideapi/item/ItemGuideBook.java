// Stand-in for Guide-API's ItemGuideBook.
package amerifrance.guideapi.item;

import amerifrance.guideapi.api.impl.Book;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemGuideBook extends Item {
    public Book getBook(ItemStack stack) {
        return null;
    }
}
