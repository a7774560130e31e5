/*
 * Plugs GregTech CEu into the tooltip system as both an integration and a special item name
 * resolver. start publishes the guard to a static field, then registers this object for item names
 * and a lambda for fluid names; each GregTech call runs inside the guard with a fallback value.
 * Item and fluid names are translated only when their primary-language rendering equals the text
 * actually shown.
 */
package com.talrivio.polyglottooltip.legacy.integration.gtceu;

import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolvers;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * GregTech CEu names items through keys whose components are themselves translation keys.
 */
public final class GregTechIntegration implements Integration, SpecialItemNameResolver {

    public static final String ID = "gtceu";
    public static final String MODID = "gregtech";

    /** Guard of the started integration, used by the static fluid tooltip hook. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public GregTechIntegration(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public String id() {
        return ID;
    }

    @Override
    public String modid() {
        return MODID;
    }

    @Override
    public void start() {
        // The static fluidTooltip hook reads this field, so it has a guard to pass only after
        // start has run; before that the field is null.
        active = guard;
        SpecialItemNameResolvers.register(this);
        FluidSecondaryNames.register((stack, actual) -> guard.call(() -> GregTechStacks.fluid(stack, actual), null));
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Only the item's class is tested, so any stack of the five kinds in
        // GregTechStacks.accepts is claimed; false is the fallback handed to the guard.
        return guard.call(() -> GregTechStacks.accepts(stack.func_77973_b()), false);
    }

    @Override
    public String resolve(
            ItemStack stack, ConsistencyCheck.Result result, String languageCode, SecondaryDictionary dictionary) {
        return guard.call(() -> {
            GregTechName name = GregTechStacks.item(stack, result.primary());
            // A rebuilt name whose primary rendering differs from the shown text yields null, so a
            // translation is offered only when this recipe reproduces the displayed name.
            return name != null && name.matches(result.primary(), GregTechName.PRIMARY)
                    ? name.translate(dictionary::get) : null;
        }, null);
    }

    /** Adds the secondary fluid names to a fluid tooltip. */
    public static List<String> fluidTooltip(List<String> lines, FluidStack stack) {
        // Stacks without a fluid pass through unchanged, without touching the guard.
        if (stack == null || stack.getFluid() == null) {
            return lines;
        }
        return IngredientTooltips.withNames(
                active, lines, stack.getLocalizedName(), () -> FluidSecondaryNames.names(stack));
    }
}
