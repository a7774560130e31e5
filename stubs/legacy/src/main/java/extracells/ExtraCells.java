// Stand-in for ExtraCells's mod class: registers its items.
package extracells;

import extracells.item.ItemFluidPattern;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "extracells")
public class ExtraCells {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("extracells:pattern.fluid", new ItemFluidPattern());
    }
}
