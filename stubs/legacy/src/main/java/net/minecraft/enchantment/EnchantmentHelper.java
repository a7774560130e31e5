// Stand-in for Minecraft 1.12.2's EnchantmentHelper.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        NBTTagCompound tag = stack.func_77978_p();
        // Stored enchantments of enchanted books are not read here, unlike Minecraft's method.
        NBTTagList list = tag == null ? new NBTTagList() : tag.func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            Enchantment enchantment = Enchantment.func_185262_c(list.func_150305_b(i).func_74765_d("id"));
            if (enchantment != null) {
                enchantments.put(enchantment, (int) list.func_150305_b(i).func_74765_d("lvl"));
            }
        }
        return enchantments;
    }
}
