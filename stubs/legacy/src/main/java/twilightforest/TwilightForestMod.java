// Stand-in for Twilight Forest's mod class: registers its items.
package twilightforest;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import twilightforest.compat.ie.ItemTFShader;
import twilightforest.compat.ie.ItemTFShaderGrabbag;
import twilightforest.item.ItemTFMiniatureStructure;
import twilightforest.item.ItemTFTrophy;

@Mod(modid = "twilightforest")
public class TwilightForestMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only these four items are registered here, while Twilight Forest itself registers many
        // more.
        Item.register("twilightforest:trophy", new ItemTFTrophy());
        Item.register("twilightforest:miniature_structure", new ItemTFMiniatureStructure());
        if (Loader.isModLoaded("immersiveengineering")) {
            Item.register("twilightforest:shader", new ItemTFShader());
            Item.register("twilightforest:shader_bag", new ItemTFShaderGrabbag());
        }
    }
}
