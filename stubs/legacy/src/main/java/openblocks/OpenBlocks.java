// Stand-in for OpenBlocks's mod class: registers its items.
package openblocks;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import openblocks.common.item.ItemGlyph;
import openblocks.common.item.ItemTrophyBlock;

@Mod(modid = "openblocks")
public class OpenBlocks {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // OpenBlocks registers many more blocks and items than these two.
        Item.register("openblocks:trophy", new ItemTrophyBlock(new Block().func_149663_c("openblocks.trophy")));
        Item.register("openblocks:glyph", new ItemGlyph());
    }
}
