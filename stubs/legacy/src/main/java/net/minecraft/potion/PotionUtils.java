// Stand-in for Minecraft 1.12.2's PotionUtils.
package net.minecraft.potion;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

public class PotionUtils {
    public static PotionType func_185191_c(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        PotionType type = tag == null ? null : PotionType.REGISTRY.get(tag.func_74779_i("Potion").replace("minecraft:", ""));
        return type == null ? PotionType.EMPTY : type;
    }

    public static void func_185182_a(ItemStack stack, List<String> lines, float durationFactor) {
        PotionType type = func_185191_c(stack);
        if (type.effect == null) {
            lines.add(TextFormatting.GRAY + I18n.func_74838_a("effect.none").trim());
            return;
        }
        int seconds = (int) (type.duration * durationFactor) / 20;
        // Only the effect and its time are listed here; Minecraft also adds any amplifier and, for
        // swiftness, a when-drunk speed modifier section.
        lines.add(TextFormatting.BLUE + I18n.func_74838_a(type.effect).trim()
                + String.format(" (%d:%02d)", seconds / 60, seconds % 60));
    }
}
