// Stand-in for Guide-API's mod class: registers its items.
package amerifrance.guideapi;

import amerifrance.guideapi.api.impl.Book;
import amerifrance.guideapi.item.ItemGuideBook;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "guideapi")
public class GuideMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("guideapi:handbook", new ItemGuideBook(new Book("guideapi.book.handbook")));
    }
}
