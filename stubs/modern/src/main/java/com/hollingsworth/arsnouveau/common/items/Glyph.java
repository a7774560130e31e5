// Stand-in for Ars Nouveau's Glyph item: named "Glyph: <spell part>" with the spell part already as text.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Glyph extends Item {
    public final AbstractSpellPart spellPart;

    public Glyph(AbstractSpellPart spellPart) {
        super(new Properties());
        this.spellPart = spellPart;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.translatable("ars_nouveau.glyph_of", spellPart.getLocaleName());
    }
}
