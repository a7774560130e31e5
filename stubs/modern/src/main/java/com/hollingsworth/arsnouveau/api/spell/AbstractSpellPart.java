// Stand-in for Ars Nouveau's AbstractSpellPart.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.network.chat.Component;

public class AbstractSpellPart {
    private final String id;

    public AbstractSpellPart(String id) {
        this.id = id;
    }

    public String getLocalizationKey() {
        return "ars_nouveau.glyph_name." + id;
    }

    /** The name as text in the game language. */
    public String getLocaleName() {
        return Component.translatable(getLocalizationKey()).getString();
    }
}
