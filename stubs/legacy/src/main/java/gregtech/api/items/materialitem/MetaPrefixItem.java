// Stand-in for GregTech CEu's MetaPrefixItem.
package gregtech.api.items.materialitem;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MetaPrefixItem extends Item {
    private final OrePrefix prefix;

    public MetaPrefixItem(OrePrefix prefix) {
        this.prefix = prefix;
    }

    public OrePrefix getOrePrefix() {
        return prefix;
    }

    public Material getMaterial(ItemStack stack) {
        return null;
    }
}
