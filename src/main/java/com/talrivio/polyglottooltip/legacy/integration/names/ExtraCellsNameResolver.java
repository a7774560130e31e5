package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;

/**
 * Fluid patterns are named "&lt;item&gt;: &lt;fluid&gt;" (or just "&lt;item&gt;" when empty). The item part
 * resolves like an ordinary key; the fluid part uses the fluid's secondary name.
 */
public final class ExtraCellsNameResolver implements SpecialItemNameResolver {

    static final String ITEM_CLASS = "extracells.item.ItemFluidPattern";

    private final IntegrationGuard guard;

    public ExtraCellsNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active() && ITEM_CLASS.equals(stack.func_77973_b().getClass().getName());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String lang,
                          SecondaryDictionary dict) {
        return guard.call(() -> {
            String key = stack.func_77973_b().func_77667_c(stack);
            FluidStack contained = FluidUtil.getFluidContained(stack);
            // A pattern holding no fluid is named by its item alone.
            if (contained == null) return name(key, null, null, result.primary(),
                NameParts.PRIMARY, dict::get);
            // A single-unit copy is used only to ask for the fluid's names.
            FluidStack fluid = new FluidStack(contained.getFluid(), 1);
            return name(key, fluid.getLocalizedName(), NameParts.fluid(fluid, lang),
                result.primary(), NameParts.PRIMARY, dict::get);
        }, null);
    }

    // Renders the name in both languages and checks the primary rendering against the shown name.
    // An empty pattern renders without a fluid part.
    static String name(String itemKey, String fluid, String secondaryFluid, String primary,
                       Function<String, String> primaryLang, Function<String, String> secondaryLang) {
        // Emptiness is decided once from the primary fluid, so both renderings agree on whether a
        // fluid part exists.
        boolean empty = fluid == null;
        return NameParts.checked(render(primaryLang.apply(itemKey), fluid, empty), primary,
            () -> render(secondaryLang.apply(itemKey), secondaryFluid, empty));
    }

    private static String render(String item, String fluid, boolean empty) {
        if (item == null) return null;
        if (empty) return item;
        // For example, "Fluid Pattern: Water". If the pattern has a fluid but this language lacks
        // its name, the result is null rather than the item alone.
        return fluid == null ? null : item + ": " + fluid;
    }
}
