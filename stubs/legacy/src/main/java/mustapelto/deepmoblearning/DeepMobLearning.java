// Stand-in for Deep Mob Evolution's mod class: registers its items.
package mustapelto.deepmoblearning;

import mustapelto.deepmoblearning.common.items.ItemPristineMatter;
import mustapelto.deepmoblearning.common.metadata.MetadataDataModel;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "deepmoblearning")
public class DeepMobLearning {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("deepmoblearning:pristine_matter_pig",
                new ItemPristineMatter("pig", new MetadataDataModel("Pig", new ResourceLocation("pig"))));
    }
}
