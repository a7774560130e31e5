/*
 * Names Blood Magic blood tanks as "<tank> <tier>", followed by " (<fluid>)" when the stack's NBT
 * holds a fluid. Each part is paired with its second-language form and the joined whole is checked
 * against the shown name.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

final class BloodMagicNameResolver
        extends NamesIntegration.CheckedResolver {

    private static final String TIER = "tooltip.bloodmagic.tier";

    BloodMagicNameResolver(IntegrationGuard guard)
            throws ClassNotFoundException {
        this(guard, modClass(
                "WayofTime.bloodmagic.item.block"
                        + ".ItemBlockBloodTank"));
    }

    BloodMagicNameResolver(IntegrationGuard guard,
                           Class<?> tank) {
        super(guard, tank::isInstance);
    }

    @Override
    ResolvedName name(ItemStack stack,
                      String shown,
                      Function<String, String> primary,
                      SecondaryDictionary dict) {
        String base = stack.func_77973_b()
                .func_77657_g(stack) + ".name";
        // Damage 0 shows as tier 1, damage 1 as tier 2.
        int tier = stack.func_77952_i() + 1;
        // The primary tier text is rendered from the TIER key with the tier number; formatted gets
        // that text, the key and the number to build the matching second-language part.
        String tierName = render(
                primary.apply(TIER), tier);
        NameParts.Joined parts =
                new NameParts.Joined(text -> null)
                        .part(primary.apply(base),
                                translation(base, dict))
                        .text(" ")
                        .part(tierName,
                                formatted(tierName, TIER,
                                        tier, tier,
                                        primary, dict));
        // Without a stored fluid this is null and the bracketed part is left out, so the name is
        // "<tank> <tier>" alone.
        FluidStack fluid = FluidStack
                .loadFluidStackFromNBT(stack.func_77978_p());
        if (fluid != null) {
            // The fluid's secondary name comes from FluidSecondaryNames for the same dictionary.
            parts.text(" (")
                    .part(fluid.getLocalizedName(),
                            ResolvedName.of(
                                    FluidSecondaryNames
                                            .forDictionary(
                                                    fluid,
                                                    dict)))
                    .text(")");
        }
        return parts.checked(shown);
    }
}
