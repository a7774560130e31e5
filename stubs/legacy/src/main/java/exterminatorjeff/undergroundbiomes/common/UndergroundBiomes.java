// Stand-in for Underground Biomes's mod class: registers its items.
package exterminatorjeff.undergroundbiomes.common;

import exterminatorjeff.undergroundbiomes.common.block.UBOre;
import exterminatorjeff.undergroundbiomes.common.block.UBStone;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "undergroundbiomes")
public class UndergroundBiomes {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        UBStone igneous = new UBStone("igneous_stone", "red_granite", "black_granite");
        Item.register("undergroundbiomes:igneous_stone_iron_ore",
                new UBOre.UBItemOre(new UBOre(igneous, new Block().func_149663_c("oreIron"), -1)));
    }
}
