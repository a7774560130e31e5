// Stand-in for ForgeMultipart's microblock mod class: registers its items.
package codechicken.microblock;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "microblockcbe")
public class MicroblockMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("microblockcbe:microblock", new ItemMicroPart());
    }
}
