// Stand-in for Reliquary's mod class: registers its items.
package xreliquary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import xreliquary.items.ItemBase;

@Mod(modid = "xreliquary")
public class Reliquary {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only the handgun is registered here, while Reliquary has many more items.
        Item.register("xreliquary:handgun", new ItemBase("handgun"));
    }
}
