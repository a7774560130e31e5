// Stand-in for Applied Energistics 2's mod class: registers its items.
package appeng.core;

import appeng.items.misc.ItemPaintBall;
import appeng.items.parts.ItemFacade;
import appeng.items.parts.ItemPart;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "appliedenergistics2")
public class AppEng {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("appliedenergistics2:facade", new ItemFacade().func_77655_b("appliedenergistics2.facade"));
        Item.register("appliedenergistics2:part", new ItemPart().func_77655_b("appliedenergistics2.multi_part"));
        Item.register("appliedenergistics2:paint_ball", new ItemPaintBall().func_77655_b("appliedenergistics2.paint_ball"));
    }
}
