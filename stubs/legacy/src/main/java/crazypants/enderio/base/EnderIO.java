// Stand-in for Ender IO's mod class: registers its items.
package crazypants.enderio.base;

import crazypants.enderio.base.material.upgrades.ItemUpgrades;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "enderio")
public class EnderIO {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("enderio:item_dark_steel_upgrade", new ItemUpgrades());
    }
}
