// Stand-in for GregTech CEu's OreDictUnifier: the ore prefix and material each registered stack (item and metadata)
// stands for.
package gregtech.api.unification;

import gregtech.api.unification.material.Material;
import gregtech.api.unification.ore.OrePrefix;
import gregtech.api.unification.stack.UnificationEntry;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.item.ItemStack;

public class OreDictUnifier {
    private static final Map<List<Object>, UnificationEntry> ENTRIES = new ConcurrentHashMap<>();

    /**
     * Only fills this map; GregTech CEu also registers the stack with Forge's ore dictionary.
     */
    public static void registerOre(ItemStack stack, OrePrefix prefix, Material material) {
        ENTRIES.put(Arrays.asList(stack.func_77973_b(), stack.func_77960_j()), new UnificationEntry(prefix, material));
    }

    public static UnificationEntry getUnificationEntry(ItemStack stack) {
        return stack.func_190926_b() ? null : ENTRIES.get(Arrays.asList(stack.func_77973_b(), stack.func_77960_j()));
    }
}
