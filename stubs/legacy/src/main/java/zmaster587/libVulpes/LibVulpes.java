// Stand-in for LibVulpes's mod class: registers its items.
package zmaster587.libVulpes;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import zmaster587.libVulpes.api.material.AllowedProducts;
import zmaster587.libVulpes.api.material.Material;
import zmaster587.libVulpes.block.BlockOre;
import zmaster587.libVulpes.items.ItemOre;
import zmaster587.libVulpes.items.ItemOreProduct;

@Mod(modid = "libvulpes")
public class LibVulpes {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only copper, as ingot, dust and ore, is registered here, while LibVulpes itself defines
        // many more materials.
        Item.register("libvulpes:productingot", new ItemOreProduct("ingot").registerItem(0, new Material("copper")));
        Item.register("libvulpes:productdust", new ItemOreProduct("dust").registerItem(0, new Material("copper")));
        Item.register("libvulpes:ore0", new ItemOre(new BlockOre(AllowedProducts.ORE, new Material("copper"))));
    }
}
