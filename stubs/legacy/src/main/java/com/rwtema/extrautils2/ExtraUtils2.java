// Stand-in for Extra Utilities 2's mod class: registers its items.
package com.rwtema.extrautils2;

import com.rwtema.extrautils2.machine.BlockMachine;
import com.rwtema.extrautils2.machine.ItemBlockMachine;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "extrautils2")
public class ExtraUtils2 {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("extrautils2:machine", new ItemBlockMachine(new BlockMachine()));
    }
}
