// Stand-in for Mekanism's mod class: registers its gases and its machine blocks' item.
package mekanism.common;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasRegistry;
import mekanism.common.item.ItemBlockMachine;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "mekanism")
public class Mekanism {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GasRegistry.register(new Gas("hydrogen"));
        GasRegistry.register(new Gas("oxygen"));
        Item.register("mekanism:machineblock", new ItemBlockMachine(new Block().func_149663_c("MachineBlock")));
    }
}
