// Stand-in for Mekanism's StorageUtils (10.4): the stored-chemical lines of a tank item's tooltip.
package mekanism.common.util;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.text.ILangEntry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * showAttributes is ignored here, while Mekanism adds the chemical's attribute lines to the
     * tooltip when it is true.
     */
    public static void addStoredChemical(ItemStack stack, List<Component> tooltip, boolean showMissingCap, boolean showAttributes,
            ILangEntry emptyLangEntry, Function<ChemicalStack, Component> storedFunction, Capability<IChemicalHandler> capability) {
        Optional<IChemicalHandler> handler = capability.resolve(stack);
        if (handler.isPresent()) {
            for (int tank = 0; tank < handler.get().getTanks(); tank++) {
                ChemicalStack chemicalInTank = handler.get().getChemicalInTank(tank);
                if (!chemicalInTank.isEmpty()) {
                    tooltip.add(storedFunction.apply(chemicalInTank));
                } else {
                    tooltip.add(emptyLangEntry.translate());
                }
            }
        } else if (showMissingCap) {
            tooltip.add(emptyLangEntry.translate());
        }
    }
}
