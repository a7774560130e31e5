// Stand-in for Alchemistry's mod class: registers its items.
package al132.alchemistry;

import al132.alchemistry.items.ItemElementIngot;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "alchemistry")
public class Alchemistry {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only the element ingot is registered, unlike Alchemistry, which registers many items.
        Item.register("alchemistry:ingot", new ItemElementIngot());
    }
}
