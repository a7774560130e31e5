/*
 * Names Forestry wood blocks, doors and slabs, including fireproof variants. accepts admits the
 * three exact class names in ITEM_CLASSES. resolve gets a Wood of kind, type and fireproof flag
 * from ForestryAccess. It renders that Wood once with NameParts.PRIMARY and, through a supplier
 * passed to NameParts.checked, once with the secondary dictionary.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

/** Resolves Forestry wood blocks, doors, slabs, and fireproof counterparts. */
public final class ForestryWoodNameResolver implements SpecialItemNameResolver {

    static final Set<String> ITEM_CLASSES = new HashSet<>(Arrays.asList(
            "forestry.arboriculture.items.ItemBlockWood",
            "forestry.arboriculture.items.ItemBlockWoodDoor",
            "forestry.arboriculture.items.ItemBlockWoodSlab"));

    private final IntegrationGuard guard;

    public ForestryWoodNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active()
                && ITEM_CLASSES.contains(stack.func_77973_b().getClass().getName());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
                          SecondaryDictionary dictionary) {
        return guard.call(() -> {
            Wood wood = ForestryAccess.wood(stack);
            return wood == null ? null : name(wood, result.primary(), NameParts.PRIMARY, dictionary::get);
        }, null);
    }

    /** Kind, type and fireproof flag of a wood item. */
    static final class Wood {
        final String kind;
        final String type;
        final boolean fireproof;
        /**
         * Immutable value; each field is assigned once here and never changed.
         */
        Wood(String kind, String type, boolean fireproof) {
            this.kind = kind;
            this.type = type;
            this.fireproof = fireproof;
        }
    }

    static String name(Wood wood, String primary, Function<String, String> primaryLang,
                       Function<String, String> secondaryLang) {
        return NameParts.checked(render(wood, primaryLang), primary,
                () -> render(wood, secondaryLang));
    }

    /**
     * Example: kind planks and type larch try tile.for.planks.larch.name; if absent, the
     * for.planks.grammar pattern gets %TYPE replaced by the text of for.trees.woodType.larch, a
     * key that uses trees whatever the kind.
     */
    static String render(Wood wood, Function<String, String> lang) {
        String custom = lang.apply("tile.for." + wood.kind + "." + wood.type + ".name");
        String name = custom != null ? custom
                : NameParts.replace(lang.apply("for." + wood.kind + ".grammar"), "%TYPE",
                        lang.apply("for.trees.woodType." + wood.type));
        // Fireproof items wrap the already built name, custom or grammar-based, in the
        // tile.for.fireproof format, so both paths get the same marker.
        return wood.fireproof ? NameParts.format(lang.apply("tile.for.fireproof"), name) : name;
    }
}
