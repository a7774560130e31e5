// Stand-in for EMI's EmiSearch: bake indexes the stacks EMI listed on its first reload, by their name and tooltip as they
// read then; search keeps the stacks whose text holds the query.
package dev.emi.emi.search;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class EmiSearch {
    private static List<ItemStack> stackList = List.of();
    private static volatile Map<ItemStack, String> index = Map.of();
    public static volatile List<ItemStack> stacks = List.of();

    private EmiSearch() {
    }

    /** Once: a stack of each item registered now, made by newStack. */
    public static void listStacks(Function<Item, ItemStack> newStack) {
        if (stackList.isEmpty()) {
            stackList = BuiltInRegistries.ITEM.keySet().stream().map(id -> newStack.apply(BuiltInRegistries.ITEM.get(id)))
                    .filter(stack -> !stack.isEmpty()).toList();
        }
    }

    public static void bake() {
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
