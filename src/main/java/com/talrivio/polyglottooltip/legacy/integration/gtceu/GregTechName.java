/*
 * Describes a GregTech name as a function from a key lookup to rendered text, so one recipe can be
 * run against the primary language to check it and against a secondary dictionary to translate it.
 * Factories build recipes for ore-prefixed materials, tools and nested fluid text components,
 * filling templates through FormatNameResolver.render.
 */
package com.talrivio.polyglottooltip.legacy.integration.gtceu;

import com.talrivio.polyglottooltip.legacy.integration.generic.FormatNameResolver;
import com.talrivio.polyglottooltip.legacy.integration.generic.ReverseIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;

/** A recipe of lookups whose result can prove whether this is GTCEu's translation. */
@FunctionalInterface
interface GregTechName {
    /**
     * Answers null for a key the current I18n table lacks instead of echoing the key back, which
     * lets the recipes detect absent entries.
     */
    Function<String, String> PRIMARY = key -> I18n.func_94522_b(key) ? I18n.func_74838_a(key) : null;

    String translate(Function<String, String> language);

    default boolean matches(String actual, Function<String, String> primary) {
        String expected = translate(primary);
        // Only the expected side is normalized, so actual must already be trimmed and free of
        // style codes for an equal name to match.
        return expected != null && actual != null && actual.equals(ReverseIndex.normalize(expected));
    }

    static GregTechName prefix(String materialKey, String prefixKey, boolean polymer) {
        return language -> {
            // Example with material key m and prefix dust: item.m.dust wins if present; otherwise
            // a polymer material tries item.material.oreprefix.polymer.dust before
            // item.material.oreprefix.dust, and the template is filled with the value of m.
            String materialSpecific = language.apply("item." + materialKey + "." + prefixKey);
            if (materialSpecific != null) {
                return materialSpecific;
            }
            String prefix = "item.material.oreprefix.";
            String templateKey = prefix + "polymer." + prefixKey;
            String template = polymer ? language.apply(templateKey) : null;
            if (template == null) {
                templateKey = prefix + prefixKey;
                template = language.apply(templateKey);
            }
            String material = language.apply(materialKey);
            String name = format(template, material);
            // Without a template, or when rendering yields the template key, use the material name alone.
            return template == null || templateKey.equals(name) ? material : name;
        };
    }

    static GregTechName tool(String templateKey, String materialKey) {
        return language -> format(language.apply(templateKey), language.apply(materialKey));
    }

    static String format(String template, String material) {
        return template == null ? null : FormatNameResolver.render(template, Collections.singletonList(material));
    }

    static String fluid(TextComponentTranslation root, Function<String, String> language) {
        String key = root.func_150268_i();
        Object[] arguments = root.func_150271_j();
        // A leaf component: key fluid.m is looked up as fluid.m, then as the bare m; a key without
        // the fluid. prefix is tried with it added first.
        if (arguments.length == 0) {
            String materialKey = key.startsWith("fluid.") ? key.substring("fluid.".length()) : key;
            String materialSpecific = language.apply("fluid." + materialKey);
            return materialSpecific == null ? language.apply(materialKey) : materialSpecific;
        }
        String template = language.apply(key);
        if (template == null) {
            return null;
        }
        List<String> names = new ArrayList<>(arguments.length);
        for (Object argument : arguments) {
            // Any argument that is not itself a translation component makes the whole name null;
            // nested ones are rendered recursively and may contribute null.
            if (!(argument instanceof TextComponentTranslation)) {
                return null;
            }
            names.add(fluid((TextComponentTranslation) argument, language));
        }
        return FormatNameResolver.render(template, names);
    }
}
