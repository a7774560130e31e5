/*
 * Names two reflectively located item classes, a trophy item and a glyph item, using handles
 * looked up once in the constructor. For each stack, name() picks one of three routes. A trophy
 * whose trophy object is non-null is formatted from the item's entity-name key and the trophy's
 * translation key. A glyph whose damage differs from the default index is formatted with the
 * character returned for that damage. Everything else, including a trophy stack whose trophy
 * object is null, is checked against the item's own unlocalized key.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Method;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

/**
 * Recovers names for OpenBlocks trophies and glyphs, whose names are formatted from the trophy's
 * entity key or the glyph's character.
 *
 * <p>A glyph at the default index carries no character and falls through to its plain lang key.
 */
final class OpenBlocksNameResolver extends NamesIntegration.CheckedResolver {

    private final Class<?> trophyItem;
    private final Method getTrophy;
    private final Method translationKey;
    private final Method getChar;
    /**
     * Read once from the glyph class; compared with the stack's damage to decide whether a glyph
     * has a character.
     */
    private final int defaultIndex;

    OpenBlocksNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this(guard,
                modClass("openblocks.common.item.ItemTrophyBlock"),
                modClass("openblocks.common.item.ItemGlyph"));
    }

    OpenBlocksNameResolver(IntegrationGuard guard, Class<?> trophy, Class<?> glyph)
            throws ReflectiveOperationException {
        // The handled-item test given to the superclass: an item is covered when it is an instance
        // of either class.
        super(guard, item -> trophy.isInstance(item) || glyph.isInstance(item));
        this.trophyItem = trophy;

        this.getTrophy = trophy.getMethod("getTrophy", ItemStack.class);
        // Looked up on the declared return type of getTrophy, so that type must itself declare a
        // public no-argument translationKey method.
        this.translationKey = getTrophy.getReturnType().getMethod("translationKey");

        this.getChar = glyph.getMethod("getChar", int.class);
        // Read with a null receiver, so the field must be static.
        this.defaultIndex = glyph.getField("DEFAULT_CHAR_INDEX").getInt(null);
    }

    @Override
    ResolvedName name(ItemStack stack, String shown, Function<String, String> primary, SecondaryDictionary dictionary)
            throws ReflectiveOperationException {
        if (trophyItem.isInstance(stack.func_77973_b())) {
            // Invoked with a null receiver, so getTrophy must be a static method.
            Object trophy = getTrophy.invoke(null, stack);
            if (trophy != null) {
                String blockKey = (String) translationKey.invoke(trophy);
                // For an item whose unlocalized name is "item.x", the format key becomes
                // "item.x.entity.name".
                return formattedKey(shown, stack.func_77973_b().func_77658_a() + ".entity.name", blockKey, null,
                        primary, dictionary);
            }
        } else if (stack.func_77952_i() != defaultIndex) {
            // The stack's damage is used as the character index.
            Object glyph = getChar.invoke(null, stack.func_77952_i());
            return formatted(shown, "item.openblocks.glyph.with_char", glyph, glyph, primary, dictionary);
        }
        // Also reached by a trophy stack whose trophy object is null, not only by default-index
        // glyphs.
        String unlocalized = stack.func_77973_b().func_77657_g(stack) + ".name";
        return checkedKey(shown, primary.apply(unlocalized), unlocalized, dictionary);
    }
}
