// Stand-in for Mekanism's JEI plugin: puts every registered gas into JEI's ingredient list.
package mekanism.client.jei;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasRegistry;
import mekanism.api.gas.GasStack;
import mekanism.client.jei.gas.GasStackRenderer;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.IModIngredientRegistration;
import mezz.jei.api.recipe.IIngredientType;
import net.minecraftforge.fluids.Fluid;

@JEIPlugin
public class MekanismJEI implements IModPlugin {
    public static final IIngredientType<GasStack> TYPE_GAS = () -> GasStack.class;

    @Override
    public void registerIngredients(IModIngredientRegistration registry) {
        List<GasStack> gases = new ArrayList<>();
        // Every registered gas is listed here; Mekanism lists only gases marked visible.
        for (Gas gas : GasRegistry.getRegisteredGasses()) {
            gases.add(new GasStack(gas, Fluid.BUCKET_VOLUME));
        }
        registry.register(TYPE_GAS, gases, stack -> stack.getGas().getLocalizedName(), new GasStackRenderer());
    }
}
