// Stand-in for EMI's EmiReloadManager: EMI's reload (on the first, a stack of each item registered then, made as the
// game's world makes them; each time, its search index baked anew, then searched with the text in its search box) and
// whether it has finished.
package dev.emi.emi.runtime;

import java.util.function.Function;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.search.EmiSearch;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class EmiReloadManager {
    private static volatile boolean loaded;

    private EmiReloadManager() {
    }

    public static void reload(Function<Item, ItemStack> newStack) {
        loaded = false;
        EmiSearch.listStacks(newStack);
        EmiSearch.bake();
        EmiSearch.search(EmiApi.getSearchText());
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
