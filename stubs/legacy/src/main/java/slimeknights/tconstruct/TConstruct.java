// Stand-in for Tinkers' Construct's mod class: registers its items.
package slimeknights.tconstruct;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import slimeknights.tconstruct.library.tools.Pattern;
import slimeknights.tconstruct.library.tools.ToolCore;
import slimeknights.tconstruct.library.tools.ToolPart;

@Mod(modid = "tconstruct")
public class TConstruct {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.register("tconstruct:pick_head", new ToolPart().func_77655_b("tconstruct.pick_head"));
        Item.register("tconstruct:pattern", new Pattern().func_77655_b("tconstruct.pattern"));
        // The pickaxe (rod, head, binding) is repaired by its head.
        Item.register("tconstruct:pickaxe", new ToolCore(1) { }.func_77655_b("tconstruct.pickaxe"));
    }
}
