// Stand-in for JEI's start on the client: lists every item registered when it first started as an ingredient (name and
// tooltip as the game shows them) and hands the runtime to the plugins; a restart keeps the text in the search box.
package mezz.jei.library.startup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.gui.ingredients.IngredientFilter;
import mezz.jei.gui.ingredients.IngredientFilterApi;
import mezz.jei.gui.overlay.IngredientListOverlay;
import mezz.jei.library.runtime.JeiRuntime;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class JeiStarter {
    /** JEI's view of item stacks: their hover name and the tooltip the game shows. */
    public static final IIngredientManager ITEMS = new IIngredientManager() {
        @Override
        public String getDisplayName(ITypedIngredient<?> ingredient) {
            return ((ItemStack) ingredient.getIngredient()).getHoverName().getString();
        }

        @Override
        public List<Component> getTooltip(ITypedIngredient<?> ingredient) {
            return ((ItemStack) ingredient.getIngredient()).getTooltipLines();
        }
    };

    private static List<ITypedIngredient<?>> ingredients;
    private static JeiRuntime runtime;

    private JeiStarter() {
    }

    /**
     * Lists a stack of each item, made as the game's world makes them (newStack), and hands the runtime to the plugins;
     * on a restart they lose the previous runtime first.
     */
    public static JeiRuntime start(List<? extends IModPlugin> plugins, Function<Item, ItemStack> newStack) {
        if (runtime != null) plugins.forEach(IModPlugin::onRuntimeUnavailable);
        if (ingredients == null) {
            ingredients = new ArrayList<>();
            for (var id : BuiltInRegistries.ITEM.keySet().stream().sorted(Comparator.comparing(Object::toString)).toList()) {
                ItemStack stack = newStack.apply(BuiltInRegistries.ITEM.get(id));
                if (!stack.isEmpty()) ingredients.add((ITypedIngredient<ItemStack>) () -> stack);
            }
        }
        IngredientFilter filter = new IngredientFilter(ingredients, ITEMS);
        IngredientListOverlay overlay = new IngredientListOverlay(filter);
        if (runtime != null) overlay.searchField().setValue(runtime.getIngredientListOverlay().searchField().getValue());
        runtime = new JeiRuntime(new IngredientFilterApi(filter), overlay);
        plugins.forEach(plugin -> plugin.onRuntimeAvailable(runtime));
        return runtime;
    }
}
