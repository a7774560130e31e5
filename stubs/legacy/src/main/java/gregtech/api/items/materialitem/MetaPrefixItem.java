// Stand-in for GregTech CEu's MetaPrefixItem: one item per ore prefix, its metadata picks the material.
package gregtech.api.items.materialitem;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MetaPrefixItem extends Item {
    private final OrePrefix prefix;
    private final List<Material> materials;

    public MetaPrefixItem(OrePrefix prefix, Material... materials) {
        this.prefix = prefix;
        this.materials = Arrays.asList(materials);
    }

    public OrePrefix getOrePrefix() {
        return prefix;
    }

    public Material getMaterial(ItemStack stack) {
        int meta = stack.func_77960_j();
        // Metadata indexes the constructor's list here; GregTech CEu looks the material up by
        // registry ID.
        return meta < materials.size() ? materials.get(meta) : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        Material material = getMaterial(stack);
        return material == null ? super.func_77653_i(stack) : prefix.getLocalNameForItem(material);
    }
}
