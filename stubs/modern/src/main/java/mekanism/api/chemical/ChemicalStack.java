// Stand-in for Mekanism's ChemicalStack (10.4): an amount of a chemical, named by its translation key.
package mekanism.api.chemical;

import net.minecraft.network.chat.Component;

public class ChemicalStack {
    private final String translationKey;
    private final long amount;

    public ChemicalStack(String translationKey, long amount) {
        this.translationKey = translationKey;
        this.amount = amount;
    }

    public boolean isEmpty() {
        return amount <= 0;
    }

    public Component getTextComponent() {
        return Component.translatable(translationKey);
    }
}
