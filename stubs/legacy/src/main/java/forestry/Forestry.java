// Stand-in for Forestry's mod class: registers its honey, its bee root and its items.
package forestry;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.genetics.BeeRoot;
import forestry.apiculture.items.ItemBeeGE;
import forestry.arboriculture.blocks.BlockForestryPlank;
import forestry.arboriculture.items.ItemBlockWood;
import forestry.core.items.EnumContainerType;
import forestry.core.items.ItemFluidContainerForestry;
import net.minecraft.item.Item;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "forestry")
public class Forestry {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        FluidRegistry.registerFluid(new Fluid("for.honey"));
        BeeManager.beeRoot = new BeeRoot();
        Item.register("forestry:can", new ItemFluidContainerForestry(EnumContainerType.CAN));
        Item.register("forestry:planks.fireproof.0", new ItemBlockWood(new BlockForestryPlank(true)));
        Item.register("forestry:bee_drone_ge", new ItemBeeGE(EnumBeeType.DRONE));
    }
}
