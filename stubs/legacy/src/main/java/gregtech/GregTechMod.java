// Stand-in for GregTech CEu's mod class: registers a few materials' items and unifies its ore's stack.
package gregtech;

import gregtech.api.items.materialitem.MetaPrefixItem;
import gregtech.api.unification.OreDictUnifier;
import gregtech.api.unification.material.Material;
import gregtech.api.unification.material.properties.PropertyKey;
import gregtech.api.unification.ore.OrePrefix;
import gregtech.api.unification.ore.StoneType;
import gregtech.common.blocks.BlockOre;
import gregtech.common.blocks.OreItemBlock;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "gregtech")
public class GregTechMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Material iron = new Material("iron");
        Item.register("gregtech:meta_dust", new MetaPrefixItem(OrePrefix.dust, iron,
                new Material("polyethylene", PropertyKey.POLYMER), new Material("wood")));
        Item ore = Item.register("gregtech:ore_iron_0", new OreItemBlock(new BlockOre(iron, new StoneType(OrePrefix.ore))));
        OreDictUnifier.registerOre(new ItemStack(ore), OrePrefix.ore, iron);
    }
}
