package com.talrivio.polyglottooltip.integration.mekanism;

import com.talrivio.polyglottooltip.integration.ReflectionHelper;

import java.util.Optional;

import net.minecraft.network.chat.Component;

/** Reads Mekanism chemical names without a compile-time dependency on Mekanism. */
public final class MekanismTooltipHelper {
    private MekanismTooltipHelper() {
    }

    /** The name component of a non-empty Mekanism ChemicalStack; empty for anything else, null included. */
    public static Optional<Component> getChemicalNameFromStack(Object chemicalStack) {
        if (chemicalStack == null || !isChemicalStack(chemicalStack.getClass())) return Optional.empty();
        if (ReflectionHelper.invokeMethod(chemicalStack, "isEmpty", Boolean.class).orElse(true)) return Optional.empty();
        return ReflectionHelper.invokeMethod(chemicalStack, "getTextComponent", Component.class);
    }

    private static boolean isChemicalStack(Class<?> type) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            if (current.getName().equals("mekanism.api.chemical.ChemicalStack")) return true;
        }
        return false;
    }
}
