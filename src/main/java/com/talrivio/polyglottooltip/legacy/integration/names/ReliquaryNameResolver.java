/*
 * Names items whose registry namespace is "xreliquary". The item's unlocalized name is wrapped
 * into "xreliquary.<name>.name", the value is looked up in each language, and its macros are
 * stripped. The stripped primary value is checked against the shown name through
 * NameParts.checked, and the secondary value is computed lazily.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.function.Function;
import java.util.regex.Pattern;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Recovers names for Xreliquary items from their {@code xreliquary.<name>.name} lang entries,
 * with the {@code {{!...}}} macros in those entries removed.
 */
public final class ReliquaryNameResolver implements SpecialItemNameResolver {

    static final String MODID = "xreliquary";

    /** Macros of the form {@code {{!name}}} inside lang values. */
    private static final Pattern MACRO = Pattern.compile("\\{\\{![a-z_.]+}}", Pattern.CASE_INSENSITIVE);

    private final IntegrationGuard guard;

    public ReliquaryNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        // The registry name is null-checked before its namespace is read. Items without one are
        // not accepted.
        return guard.active() && id != null && MODID.equals(id.func_110624_b());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
            SecondaryDictionary dictionary) {
        // The stack-aware unlocalized name feeds name(). The guard returns null if the call does
        // not complete.
        return guard.call(() -> name(stack.func_77973_b().func_77667_c(stack),
                result.primary(), NameParts.PRIMARY, dictionary::get), null);
    }

    static String name(String unlocalized, String primary, Function<String, String> primaryLang,
            Function<String, String> secondaryLang) {
        if (unlocalized == null) {
            // A null unlocalized name yields no name, without any lang lookup.
            return null;
        }
        // For example, "foo" becomes "xreliquary.foo.name".
        String key = MODID + "." + unlocalized + ".name";
        return NameParts.checked(expand(primaryLang.apply(key)), primary,
                () -> expand(secondaryLang.apply(key)));
    }

    /** Strips the macros from a lang value. */
    static String expand(String template) {
        // Only letters, '_' and '.' may sit between "{{!" and "}}", in any case. For example "Gun
        // {{!x.y}}" becomes "Gun ", with the surrounding space kept.
        return template == null ? null : MACRO.matcher(template).replaceAll("");
    }
}
