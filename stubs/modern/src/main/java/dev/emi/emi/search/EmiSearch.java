// Stand-in for EMI's EmiSearch: bake indexes the stacks of the items registered when EMI first baked, by their name and
// tooltip as they read then; search keeps the stacks whose text holds the query.
package dev.emi.emi.search;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class EmiSearch {
    private static List<ItemStack> stackList;
    private static volatile Map<ItemStack, String> index = Map.of();
    public static volatile List<ItemStack> stacks = List.of();

    private EmiSearch() {
    }

    public static void bake() {
        if (stackList == null) {
            stackList = BuiltInRegistries.ITEM.keySet().stream().map(id -> new ItemStack(BuiltInRegistries.ITEM.get(id)))
                    .filter(stack -> !stack.isEmpty()).toList();
        }
        Map<ItemStack, String> baked = new LinkedHashMap<>();
        for (ItemStack stack : stackList) {
            baked.put(stack, String.join("\n", stack.getTooltipLines().stream().map(Component::getString).toList())
                    .toLowerCase(Locale.ROOT));
        }
        index = baked;
    }

    public static void search(String query) {
        String lower = query.toLowerCase(Locale.ROOT);
        stacks = index.entrySet().stream().filter(entry -> entry.getValue().contains(lower)).map(Map.Entry::getKey).toList();
    }
}
