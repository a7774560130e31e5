// Stand-in for Actually Additions's mod class: registers its items.
package de.ellpeck.actuallyadditions.mod;

import de.ellpeck.actuallyadditions.mod.items.ItemPotionRing;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "actuallyadditions")
public class ActuallyAdditions {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("actuallyadditions:item_potion_ring", new ItemPotionRing());
    }
}
