/*
 * Translates the names of three item types, identified by class name, by reading each item's
 * metadata object and rebuilding its display name from a per-kind template. resolveName gathers
 * the metadata's display text, an optional tier and a lazily computed entity name, then hands them
 * to the static name method. That method first re-renders the primary name and returns null unless
 * it matches the shown name. The secondary name is the dictionary's own entry for the item key, or
 * else the secondary template filled with the entity name or a reverse-looked-up translation of
 * the display text. A tier is translated and appended, and untranslated texts are collected as
 * missing.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.generic.ReverseIndex;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

final class DeepMobEvolutionNameResolver implements SpecialItemNameResolver {

    private static final String ROOT = "mustapelto.deepmoblearning.common.";
    private static final String MODEL = ROOT + "items.ItemDataModel";
    private static final String LIVING = ROOT + "items.ItemLivingMatter";
    private static final String PRISTINE = ROOT + "items.ItemPristineMatter";

    private final IntegrationGuard guard;

    DeepMobEvolutionNameResolver(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        String type = stack.func_77973_b().getClass().getName();
        return guard.active() && (MODEL.equals(type) || LIVING.equals(type) || PRISTINE.equals(type));
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String language,
                         SecondaryDictionary dict) {
        ResolvedName resolved = resolveName(stack, result, language, dict);
        return resolved == null ? null : resolved.name();
    }

    @Override
    public ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result result, String language,
                                    SecondaryDictionary dict) {
        return guard.call(() -> {
            Item item = stack.func_77973_b();
            Class<?> type = item.getClass();
            boolean model = MODEL.equals(type.getName());
            boolean living = LIVING.equals(type.getName());
            try {
                // The metadata object is read reflectively from a field named metadata on the
                // item's own class.
                Object metadata = ReflectionHelper.findField(type, "metadata", null).get(item);
                String getter = living ? "getDisplayNameFormatted" : "getDisplayName";
                String display = NameParts.normalize((String) metadata.getClass().getMethod(getter)
                    .invoke(metadata));
                // Example: a pristine matter item gives the template key
                // deepmoblearning.pristine_matter.display_name.
                String kind = model ? "data_model" : living ? "living_matter" : "pristine_matter";
                String template = "deepmoblearning." + kind + ".display_name";
                // The entity name is passed as a Supplier, so entityName and its reflective reads
                // run only when the dictionary lacks its own item-key translation and has a
                // secondary template; living matter never gets an entity name. The reverse lookup
                // asks ReverseIndex.current() at the time each text is translated.
                return name(result.primary(), result.key(), template, NameParts.PRIMARY.apply(template),
                    display, model ? tier(stack) : null, dict,
                    () -> living ? null : entityName(metadata, display, dict),
                    text -> ReverseIndex.current().keyOf(text));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read Deep Mob Evolution metadata", e);
            }
        }, null);
    }

    /**
     * Returns null when the SHOW_TIER_IN_NAME config flag is false or getTierData gives an empty
     * Optional, and otherwise the tier's normalized display name; the one-argument Class.forName
     * also initializes the classes it loads.
     */
    private static String tier(ItemStack stack) throws ReflectiveOperationException {
        Class<?> config = Class.forName(ROOT + "DMLConfig");
        Object misc = config.getField("MISC_SETTINGS").get(null);
        if (!misc.getClass().getField("SHOW_TIER_IN_NAME").getBoolean(misc)) {
            return null;
        }
        Class<?> helper = Class.forName(ROOT + "util.DataModelHelper");
        Optional<?> tier = (Optional<?>) helper.getMethod("getTierData", ItemStack.class)
            .invoke(null, stack);
        if (!tier.isPresent()) {
            return null;
        }
        Object data = tier.get();
        return NameParts.normalize((String) data.getClass().getMethod("getDisplayName").invoke(data));
    }

    /**
     * Tries each associated mob in order and returns the first secondary entity name that
     * entityTranslation accepts, or null when none is accepted.
     */
    private static String entityName(Object metadata, String display, SecondaryDictionary dict) {
        try {
            Iterable<?> mobs = (Iterable<?>) ReflectionHelper.findField(metadata.getClass(),
                "associatedMobs", null).get(metadata);
            for (Object mob : mobs) {
                String entity = EntityList.func_191302_a((ResourceLocation) mob);
                String translation = entityTranslation(entity, display, dict,
                    I18n::func_150826_b, NameParts.PRIMARY);
                if (translation != null) return translation;
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read associated mobs", e);
        }
    }

    // The secondary entity name, used only when the dictionary has its own entry for the entity and
    // the displayed text matches that entity's name in English, the primary or the secondary language.
    static String entityTranslation(String entity, String display, SecondaryDictionary dict,
                                    java.util.function.Function<String, String> english,
                                    java.util.function.Function<String, String> primary) {
        // E.g. entity zombie gives the key entity.zombie.name.
        String key = "entity." + entity + ".name";
        if (entity != null && dict.hasOwnKey(key)
            && (display.equals(english.apply(key)) || display.equals(primary.apply(key))
                || display.equals(dict.get(key)))) {
            return dict.get(key);
        }
        return null;
    }

    static ResolvedName name(String actual, String itemKey, String template, String primaryFormat,
                             String display, String tier, SecondaryDictionary dict,
                             Supplier<String> entity, Function<String, String> reverseKey) {
        // Example: if formatting fills %s in the template "%s Data Model" with display Zombie and
        // the tier is Basic, primary becomes "Zombie Data Model (Basic)", which must equal actual
        // after normalizing or nothing is returned.
        String primary = NameParts.format(primaryFormat, display);
        if (primary == null) return null;
        primary += tier == null ? "" : " (" + tier + ")";
        if (!NameParts.normalize(primary).equals(actual)) return null;
        // Collects every text that stays untranslated; it is handed to ResolvedName.of along with
        // the final name.
        List<String> missing = new ArrayList<>();
        String value;
        // An own translation of the item key wins over the formatted template.
        if (dict.hasOwnKey(itemKey)) {
            value = dict.get(itemKey);
        } else {
            String format = dict.get(template);
            // A null secondary template ends resolution with null.
            if (format == null) return null;
            // Prefer the entity's own name; otherwise translate the display text by reverse lookup.
            String translated = entity.get();
            if (translated == null) {
                translated = translate(display, dict, reverseKey, missing);
            }
            value = NameParts.format(format, translated);
            if (value == null) return null;
            // Without an own template, its literal parts count as missing.
            if (!dict.hasOwnKey(template)) {
                // The regex splits on %s and %1$s, leaving the template's literal pieces; e.g. "%s
                // Data Model" splits into "" and " Data Model", and pieces whose normalized form
                // is empty are skipped.
                for (String literal : format.split("%(?:1\\$)?s")) {
                    String fragment = NameParts.normalize(literal);
                    if (!fragment.isEmpty()) missing.add(fragment);
                }
            }
        }
        if (tier != null) {
            // The tier is translated on its own and appended in parentheses, even when the item
            // key had its own translation.
            value = value + " (" + translate(tier, dict, reverseKey, missing) + ")";
        }
        return ResolvedName.of(NameParts.normalize(value), missing);
    }

    private static String translate(String text, SecondaryDictionary dict,
                                    Function<String, String> reverseKey, List<String> missing) {
        // The key reverseKey finds for the text is used only if the dictionary has its own entry
        // for it; otherwise the text itself is kept and recorded as missing.
        String key = reverseKey.apply(text);
        if (dict.hasOwnKey(key)) return dict.get(key);
        missing.add(text);
        return text;
    }
}
