// Stand-in for Mekanism's ILangEntry: a translation key of Mekanism's texts.
package mekanism.api.text;

import net.minecraft.network.chat.Component;

public interface ILangEntry {
    String getTranslationKey();

    default Component translate() {
        return Component.translatable(getTranslationKey());
    }
}
