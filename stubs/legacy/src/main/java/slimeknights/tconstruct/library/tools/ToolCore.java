// Stand-in for Tinkers' Construct's ToolCore: a tool named after the materials of its repair parts, each once.
package slimeknights.tconstruct.library.tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.utils.TagUtil;
import slimeknights.tconstruct.library.utils.TinkerUtil;

public abstract class ToolCore extends Item {
    private final int[] repairParts;

    protected ToolCore(int... repairParts) {
        this.repairParts = repairParts;
    }

    public int[] getRepairParts() {
        return repairParts.clone();
    }

    /** One material gives its prefix form, several give "<material>-<material> <tool>". */
    @Override
    public String func_77653_i(ItemStack stack) {
        List<Material> materials = TinkerUtil.getMaterialsFromTagList(TagUtil.getBaseMaterialsTagList(stack));
        Map<String, Material> named = new LinkedHashMap<>();
        for (int index : repairParts) {
            if (index < materials.size()) {
                named.putIfAbsent(materials.get(index).getIdentifier(), materials.get(index));
            }
        }
        String name = super.func_77653_i(stack);
        if (named.size() == 1) {
            return named.values().iterator().next().getLocalizedItemName(name);
        }
        List<String> names = new ArrayList<>();
        for (Material material : named.values()) {
            names.add(material.getLocalizedName());
        }
        return named.isEmpty() ? name : String.join("-", names) + " " + name;
    }
}
