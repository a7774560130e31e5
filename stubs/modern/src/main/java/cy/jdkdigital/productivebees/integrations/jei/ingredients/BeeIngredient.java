// Stand-in for Productive Bees' JEI BeeIngredient.
package cy.jdkdigital.productivebees.integrations.jei.ingredients;

import net.minecraft.resources.ResourceLocation;

public class BeeIngredient {
    private final ResourceLocation beeType;

    public BeeIngredient(ResourceLocation beeType) {
        this.beeType = beeType;
    }

    public ResourceLocation getBeeType() {
        return beeType;
    }
}
