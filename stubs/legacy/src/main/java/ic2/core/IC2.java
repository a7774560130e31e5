// Stand-in for IndustrialCraft 2's mod class: loads its translations and registers its items.
package ic2.core;

import ic2.core.init.Localization;
import ic2.core.item.ItemIC2;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "ic2")
public class IC2 {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Localization.preInit();
        Item.register("ic2:forge_hammer", new ItemIC2("forge_hammer"));
    }
}
