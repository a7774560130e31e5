/*
 * Names Forestry fluid containers in the primary and secondary languages. accepts matches stacks
 * whose item class is exactly ITEM_CLASS while the guard is active. resolve asks ForestryAccess
 * for the container type and reads the contained fluid. name then renders once with
 * NameParts.PRIMARY and, through a supplier handed to NameParts.checked with the shown primary
 * name, once with the secondary dictionary. render turns a type and fluid into language keys and
 * falls back to a grammar pattern.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;

/** Resolves Forestry fluid containers, e.g. {@code Barrel of Water}. */
public final class ForestryContainerNameResolver implements SpecialItemNameResolver {

    /**
     * Compared with the exact runtime class name, so subclasses of that item class are not
     * accepted.
     */
    static final String ITEM_CLASS = "forestry.core.items.ItemFluidContainerForestry";

    private final IntegrationGuard guard;

    public ForestryContainerNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active()
                && ITEM_CLASS.equals(stack.func_77973_b().getClass().getName());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
                          SecondaryDictionary dictionary) {
        return guard.call(() -> {
            String type = ForestryAccess.containerType(stack.func_77973_b());
            if (type == null) {
                return null;
            }
            FluidStack fluid = FluidUtil.getFluidContained(stack);
            // An empty container takes the empty-key path; both fluid names are passed as null
            // because render ignores them when fluid is null.
            if (fluid == null) {
                return name(type, null, null, null,
                        result.primary(), NameParts.PRIMARY, dictionary::get);
            }
            // The primary render gets the fluid's localized name and the secondary render the name
            // NameParts.fluid gives for languageCode; both share the registry fluid name used
            // inside keys.
            return name(type, fluid.getFluid().getName(), fluid.getLocalizedName(),
                    NameParts.fluid(fluid, languageCode), result.primary(),
                    NameParts.PRIMARY, dictionary::get);
        }, null);
    }

    /** {@code fluid} is {@code null} if the container is empty. */
    static String name(String type, String fluid, String primaryFluid,
                       String secondaryFluid, String primary,
                       Function<String, String> primaryLang, Function<String, String> secondaryLang) {
        return NameParts.checked(render(type, fluid, primaryFluid, primaryLang), primary,
                () -> render(type, fluid, secondaryFluid, secondaryLang));
    }

    /**
     * Example: type barrel and fluid water first try item.for.barrel.water.name; if that key has
     * no text, the item.for.barrel.grammar pattern is formatted with the fluid display name.
     */
    static String render(String type, String fluid, String fluidName,
                         Function<String, String> lang) {
        if (fluid == null) {
            return lang.apply("item.for." + type + ".empty.name");
        }
        String exact = lang.apply("item.for." + type + "." + fluid + ".name");
        if (exact != null) {
            return exact;
        }
        String grammar = lang.apply("item.for." + type + ".grammar");
        return NameParts.format(grammar, fluidName);
    }
}
