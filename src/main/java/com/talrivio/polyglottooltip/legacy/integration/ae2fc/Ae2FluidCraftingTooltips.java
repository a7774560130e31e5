/*
 * Adds secondary names to tooltips of AE2FC proxy items and tanks. drop and packet turn a proxy
 * stack into its fluid or gas through FakeItemRegister, run under the guard with null as the
 * fallback. tank takes the fluid directly. withNames then uses the first tooltip line as the
 * primary name and picks fluid or gas names according to the content's type.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2fc;

import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;

import com.glodblock.github.common.item.fake.FakeItemRegister;
import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.mekanism.MekanismGasNames;
import com.talrivio.polyglottooltip.legacy.minecraft.FluidSecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Resolves the fluids/gases carried by AE2FC-added item proxies. */
public final class Ae2FluidCraftingTooltips {

    private static final String FLUID_PACKET = "com.glodblock.github.common.item.ItemFluidPacket";
    private static final String GAS_PACKET = "com.glodblock.github.common.item.ItemGasPacket";

    private Ae2FluidCraftingTooltips() {}

    public static List<String> drop(List<String> lines, IAEItemStack stack) {
        IntegrationGuard guard = Ae2FluidCraftingIntegration.active;
        if (guard == null || stack == null) return lines;
        // A failing conversion yields null, and withNames then leaves the lines untouched.
        return withNames(guard, lines,
            guard.call(() -> FakeItemRegister.getStack(stack), null));
    }

    public static List<String> packet(List<String> lines, ItemStack stack) {
        IntegrationGuard guard = Ae2FluidCraftingIntegration.active;
        // Empty lines, a missing guard and stacks that fail either item check are returned
        // unchanged.
        if (guard == null || stack == null || stack.func_190926_b() || stack.func_82837_s()) return lines;
        // Only fluid and gas packets are resolved through FakeItemRegister.
        String type = stack.func_77973_b().getClass().getName();
        // Exact class-name comparison, so any other item class is skipped, subclasses of these two
        // included.
        if (!type.equals(FLUID_PACKET) && !type.equals(GAS_PACKET)) return lines;
        return withNames(guard, lines,
            guard.call(() -> FakeItemRegister.getStack(stack), null));
    }

    public static List<String> tank(List<String> lines, IAEFluidStack stack) {
        IntegrationGuard guard = Ae2FluidCraftingIntegration.active;
        if (stack == null) return lines;
        // The fluid comes straight from the AE fluid stack, so no FakeItemRegister conversion is
        // needed.
        return withNames(guard, lines, stack.getFluidStack());
    }

    private static List<String> withNames(IntegrationGuard guard, List<String> lines, Object content) {
        // An empty tooltip has no first line to use as the primary name.
        if (content == null || lines == null || lines.isEmpty()) return lines;
        return IngredientTooltips.withNames(guard, lines, lines.get(0),
            () -> names(guard, content));
    }

    private static SecondaryNames names(IntegrationGuard guard, Object content) {
        if (content instanceof FluidStack) return FluidSecondaryNames.names((FluidStack) content);
        // Anything that is not a FluidStack is treated as a gas and handed to the Mekanism name
        // lookup together with the guard.
        return MekanismGasNames.names(guard, content);
    }
}
