// Stand-in for Blood Magic's mod class: registers its items.
package WayofTime.bloodmagic;

import WayofTime.bloodmagic.item.block.ItemBlockBloodTank;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "bloodmagic")
public class BloodMagic {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only the blood tank is registered here, unlike Blood Magic, which registers many items.
        Item.register("bloodmagic:blood_tank",
                new ItemBlockBloodTank(new Block().func_149663_c("bloodmagic.bloodTank")));
    }
}
