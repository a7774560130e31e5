// Stand-in for Chisels & Bits's mod class: registers its items.
package mod.chiselsandbits.core;

import mod.chiselsandbits.items.ItemChiseledBit;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "chiselsandbits")
public class ChiselsAndBits {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("chiselsandbits:block_bit", new ItemChiseledBit());
    }
}
