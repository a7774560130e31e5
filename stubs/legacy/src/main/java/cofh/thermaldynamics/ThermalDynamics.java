// Stand-in for Thermal Dynamics's mod class: registers its items.
package cofh.thermaldynamics;

import cofh.thermaldynamics.block.ItemBlockDuct;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "thermaldynamics")
public class ThermalDynamics {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only one duct; Thermal Dynamics registers many items.
        Item.register("thermaldynamics:duct", new ItemBlockDuct(new Block().func_149663_c("thermaldynamics.duct")));
    }
}
