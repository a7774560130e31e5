package com.talrivio.polyglottooltip.integration.arsnouveau;

import com.talrivio.polyglottooltip.integration.ReflectionHelper;
import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class ArsNouveauNameHelper {
    private ArsNouveauNameHelper() {}

    /**
     * Ars Nouveau glyphs name themselves "Glyph: <spell part>" with the spell part already turned
     * into text in the game language. The name is rebuilt here from the spell part's localization
     * key, read from the glyph's spellPart field, so each language gets its own words.
     */
    public static Optional<String> tryResolveSpecialName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver
    ) {
        if (!"ars_nouveau".equals(BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace())) return Optional.empty();
        return ReflectionHelper.readField(stack.getItem(), "spellPart")
                .flatMap(part -> ReflectionHelper.invokeMethod(part, "getLocalizationKey", String.class))
                .flatMap(key -> componentResolver.apply(
                        ComponentFactory.translatable("ars_nouveau.glyph_of", ComponentFactory.translatable(key))));
    }
}
