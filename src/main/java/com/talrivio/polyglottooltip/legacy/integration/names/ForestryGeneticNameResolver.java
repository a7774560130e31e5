/*
 * Names Forestry bees, butterflies and tree germlings from their genetic type and species key. The
 * item's exact class name selects a group through GROUPS, both in accepts and again in resolve.
 * ForestryAccess supplies a two-element array, read as type then species. render builds the name
 * from a custom key or a grammar pattern, once per language, and NameParts.checked receives the
 * primary result together with the shown name.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

/** Resolves Forestry bees, butterflies, and saplings from their genetic species and type. */
public final class ForestryGeneticNameResolver implements SpecialItemNameResolver {

    /**
     * Filled only in the static initializer and only read afterwards; keys are exact class names,
     * so subclasses get no group.
     */
    private static final Map<String, String> GROUPS = new HashMap<>();

    static {
        GROUPS.put("forestry.arboriculture.items.ItemGermlingGE", "trees");
        GROUPS.put("forestry.lepidopterology.items.ItemButterflyGE", "butterflies");
        GROUPS.put("forestry.apiculture.items.ItemBeeGE", "bees");
    }

    private final IntegrationGuard guard;

    public ForestryGeneticNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    static String group(String itemClass) {
        return GROUPS.get(itemClass);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active() && group(stack.func_77973_b().getClass().getName()) != null;
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
                          SecondaryDictionary dictionary) {
        return guard.call(() -> {
            String group = group(stack.func_77973_b().getClass().getName());
            // Either a missing group or missing genetic data makes resolve return null.
            String[] genetic = group == null ? null : ForestryAccess.genetic(stack, group);
            return genetic == null ? null : name(group, genetic[0], genetic[1],
                    result.primary(), NameParts.PRIMARY, dictionary::get);
        }, null);
    }

    /** {@code species} is a {@code for.<group>.species.*} key. */
    static String name(String group, String type, String species, String primary,
                       Function<String, String> primaryLang, Function<String, String> secondaryLang) {
        return NameParts.checked(render(group, type, species, primaryLang), primary,
                () -> render(group, type, species, secondaryLang));
    }

    /**
     * Example: group bees, type drone and species for.bees.species.forest try
     * for.bees.custom.drone.forest; without it, the for.bees.grammar.drone pattern has %SPECIES
     * replaced by the species text and %TYPE by the text of for.bees.grammar.drone.type.
     */
    static String render(String group, String type, String species, Function<String, String> lang) {
        String custom = lang.apply("for." + group + ".custom." + type + "."
                + species.replace("for." + group + ".species.", ""));
        if (custom != null) {
            return custom;
        }
        String grammar = "for." + group + ".grammar." + type;
        return NameParts.replace(NameParts.replace(lang.apply(grammar), "%SPECIES", lang.apply(species)),
                "%TYPE", lang.apply(grammar + ".type"));
    }
}
