// Stand-in for Minecraft 1.12.2's ItemPotion: named after its potion type, effects in the tooltip.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemPotion extends Item {
    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(PotionUtils.func_185191_c(stack).func_185174_b("potion.effect."));
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        PotionUtils.func_185182_a(stack, tooltip, 1.0F);
    }
}
