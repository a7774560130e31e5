// Stand-in for Minecraft 1.12.2's ItemMonsterPlacer (spawn egg): named "<egg> <entity>".
package net.minecraft.item;

import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class ItemMonsterPlacer extends Item {
    @Override
    public String func_77653_i(ItemStack stack) {
        String name = I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
        String entity = EntityList.func_191302_a(func_190908_h(stack));
        return entity == null ? name : name + " " + I18n.func_74838_a("entity." + entity + ".name");
    }

    public static ResourceLocation func_190908_h(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        String id = tag == null ? "" : tag.func_74775_l("EntityTag").func_74779_i("id");
        return id.isEmpty() ? null : new ResourceLocation(id);
    }
}
