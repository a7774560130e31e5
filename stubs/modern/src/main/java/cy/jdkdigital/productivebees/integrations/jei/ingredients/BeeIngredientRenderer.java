// Stand-in for Productive Bees' JEI bee ingredient renderer (1.20.1): a bee's tooltip is its entity name.
package cy.jdkdigital.productivebees.integrations.jei.ingredients;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.TooltipFlag;

public class BeeIngredientRenderer {
    public List<Component> getTooltip(BeeIngredient ingredient, TooltipFlag tooltipFlag) {
        ResourceLocation type = ingredient.getBeeType();
        return List.of(Component.translatable("entity." + type.getNamespace() + "." + type.getPath()));
    }
}
