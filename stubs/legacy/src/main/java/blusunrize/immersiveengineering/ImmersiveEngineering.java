// Stand-in for Immersive Engineering's mod class: registers its items.
package blusunrize.immersiveengineering;

import blusunrize.immersiveengineering.common.items.ItemBullet;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "immersiveengineering")
public class ImmersiveEngineering {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only the bullet; Immersive Engineering registers many items.
        Item.register("immersiveengineering:bullet", new ItemBullet());
    }
}
