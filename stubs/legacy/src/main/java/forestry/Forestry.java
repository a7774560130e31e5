// Stand-in for Forestry's mod class: registers its honey, its bee, tree and butterfly roots and its items.
package forestry;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.arboriculture.EnumForestryWoodType;
import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.TreeManager;
import forestry.api.lepidopterology.ButterflyManager;
import forestry.api.lepidopterology.EnumFlutterType;
import forestry.apiculture.genetics.BeeRoot;
import forestry.apiculture.items.ItemBeeGE;
import forestry.arboriculture.blocks.BlockForestryDoor;
import forestry.arboriculture.blocks.BlockForestryPlank;
import forestry.arboriculture.blocks.BlockForestrySlab;
import forestry.arboriculture.genetics.TreeRoot;
import forestry.arboriculture.items.ItemBlockWood;
import forestry.arboriculture.items.ItemBlockWoodDoor;
import forestry.arboriculture.items.ItemBlockWoodSlab;
import forestry.arboriculture.items.ItemGermlingGE;
import forestry.core.items.EnumContainerType;
import forestry.core.items.ItemFluidContainerForestry;
import forestry.lepidopterology.genetics.ButterflyRoot;
import forestry.lepidopterology.items.ItemButterflyGE;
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
        TreeManager.treeRoot = new TreeRoot();
        ButterflyManager.butterflyRoot = new ButterflyRoot();
        Item.register("forestry:can", new ItemFluidContainerForestry(EnumContainerType.CAN));
        Item.register("forestry:planks.fireproof.0", new ItemBlockWood(new BlockForestryPlank(true)));
        Item.register("forestry:slabs.0", new ItemBlockWoodSlab(new BlockForestrySlab(false)));
        Item.register("forestry:door.larch", new ItemBlockWoodDoor(new BlockForestryDoor(EnumForestryWoodType.LARCH)));
        Item.register("forestry:bee_drone_ge", new ItemBeeGE(EnumBeeType.DRONE));
        Item.register("forestry:sapling", new ItemGermlingGE(EnumGermlingType.SAPLING));
        Item.register("forestry:butterfly_ge", new ItemButterflyGE(EnumFlutterType.BUTTERFLY));
    }
}
