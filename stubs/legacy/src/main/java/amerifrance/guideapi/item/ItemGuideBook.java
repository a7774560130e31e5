// Stand-in for Guide-API's ItemGuideBook: one item per book, named by the book's item name key.
package amerifrance.guideapi.item;

import amerifrance.guideapi.api.impl.Book;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemGuideBook extends Item {
    private final Book book;

    public ItemGuideBook(Book book) {
        this.book = book;
        func_77655_b("GuideBook");
    }

    public Book getBook(ItemStack stack) {
        return book;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(book.getItemName());
    }
}
