// Stand-in for Mekanism's mod class: registers its gases.
package mekanism.common;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "mekanism")
public class Mekanism {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GasRegistry.register(new Gas("hydrogen"));
        GasRegistry.register(new Gas("oxygen"));
    }
}
