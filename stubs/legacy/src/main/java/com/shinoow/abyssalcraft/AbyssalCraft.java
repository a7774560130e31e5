// Stand-in for AbyssalCraft's mod class: registers its items.
package com.shinoow.abyssalcraft;

import com.shinoow.abyssalcraft.common.blocks.BlockCrystalCluster;
import com.shinoow.abyssalcraft.common.blocks.BlockCrystalCluster2;
import com.shinoow.abyssalcraft.common.blocks.itemblock.ItemCrystalClusterBlock;
import com.shinoow.abyssalcraft.common.blocks.itemblock.ItemCrystalClusterBlock2;
import com.shinoow.abyssalcraft.common.blocks.itemblock.ItemDecorativeStatueBlock;
import com.shinoow.abyssalcraft.common.items.ItemCrystal;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "abyssalcraft")
public class AbyssalCraft {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("abyssalcraft:crystal", new ItemCrystal("crystal", false));
        Item.register("abyssalcraft:crystalshard", new ItemCrystal("crystalshard", true));
        Item.register("abyssalcraft:crystalcluster", new ItemCrystalClusterBlock(new BlockCrystalCluster()));
        Item.register("abyssalcraft:crystalcluster2", new ItemCrystalClusterBlock2(new BlockCrystalCluster2()));
        Item.register("abyssalcraft:cthulhustatue",
                new ItemDecorativeStatueBlock(new Block().func_149663_c("cthulhustatue")));
    }
}
