// Stand-in for Tinkers' Construct's TinkerUtil.
package slimeknights.tconstruct.library.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import slimeknights.tconstruct.library.materials.Material;

public class TinkerUtil {
    public static Material getMaterialFromStack(ItemStack stack) {
        String id = stack.func_77942_o() ? stack.func_77978_p().func_74779_i("Material") : "";
        // Any non-empty id makes a new Material, while Tinkers' Construct looks it up in its
        // registry.
        return id.isEmpty() ? Material.UNKNOWN : new Material(id);
    }

    public static List<Material> getMaterialsFromTagList(NBTTagList list) {
        List<Material> materials = new ArrayList<>();
        for (int i = 0; i < list.func_74745_c(); i++) {
            materials.add(new Material(list.func_150307_f(i)));
        }
        return materials;
    }
}
