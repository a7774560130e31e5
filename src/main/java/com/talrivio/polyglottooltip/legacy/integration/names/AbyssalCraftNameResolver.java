/*
 * Resolves second-language names for AbyssalCraft crystals, two families of crystal cluster blocks
 * and decorative statues, finding the mod's classes, crystal name table and enum lookups by
 * reflection. For each kind name picks a translation key and a format template, renders the
 * primary text and passes it with the shown name to NameParts.checked, which is also given the
 * secondary rendering from the dictionary. Unprefixed crystals skip the template and are checked
 * by a single key. When the dictionary lacks its own entry for the template or the key, the result
 * also carries a one-element list.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNameKeys;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IllegalFormatException;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;

final class AbyssalCraftNameResolver
        extends NamesIntegration.CheckedResolver {

    private static final String ROOT = "com.shinoow.abyssalcraft.";

    private static final String BLOCK =
            ROOT + "common.blocks.";

    private static final String ITEM_BLOCK =
            BLOCK + "itemblock.Item";

    private final Class<?> crystal;
    /**
     * The second cluster class is not stored: it only serves the accept predicate, and name treats
     * any accepted item that is neither crystal nor statue as a cluster of one family or the
     * other.
     */
    private final Class<?> cluster;
    private final Class<?> statue;
    private final Field postfix;
    private final String[] names;
    private final Method clusterType;
    private final Method clusterType2;

    /**
     * Loads every class and the static crystalNames array by reflection; if any is absent the
     * constructor throws and no resolver exists.
     */
    AbyssalCraftNameResolver(IntegrationGuard guard)
            throws ReflectiveOperationException {
        this(guard,
                Class.forName(ROOT
                        + "common.items.ItemCrystal"),
                Class.forName(ITEM_BLOCK
                        + "CrystalClusterBlock"),
                Class.forName(ITEM_BLOCK
                        + "CrystalClusterBlock2"),
                Class.forName(ITEM_BLOCK
                        + "DecorativeStatueBlock"),
                (String[]) Class.forName(
                        ROOT + "lib.ACLib")
                        .getField("crystalNames")
                        .get(null),
                Class.forName(BLOCK
                        + "BlockCrystalCluster"
                        + "$EnumCrystalType"),
                Class.forName(BLOCK
                        + "BlockCrystalCluster2"
                        + "$EnumCrystalType2"));
    }

    AbyssalCraftNameResolver(IntegrationGuard guard,
                             Class<?> crystal, Class<?> cluster,
                             Class<?> cluster2, Class<?> statue,
                             String[] names, Class<?> types,
                             Class<?> types2)
            throws ReflectiveOperationException {
        super(guard, item -> crystal.isInstance(item)
                || cluster.isInstance(item)
                || cluster2.isInstance(item)
                || statue.isInstance(item));
        this.crystal = crystal;
        this.cluster = cluster;
        this.statue = statue;
        this.names = names;
        // postfix is read from a declared field, hence setAccessible; it decides per crystal item
        // whether a template is used.
        postfix = crystal.getDeclaredField("postfix");
        postfix.setAccessible(true);
        // byMetadata is later invoked with a null receiver, so it must be a static method on each
        // enum type.
        clusterType = types.getMethod(
                "byMetadata", int.class);
        clusterType2 = types2.getMethod(
                "byMetadata", int.class);
    }

    @Override
    ResolvedName name(
            ItemStack stack, String shown,
            Function<String, String> primary,
            SecondaryDictionary dict)
            throws ReflectiveOperationException {
        Item item = stack.func_77973_b();
        int meta = stack.func_77952_i();
        String key;
        String template;
        if (crystal.isInstance(item)) {
            // Metadata outside the crystal name table gives no name.
            if (meta < 0 || meta >= names.length) {
                return null;
            }
            String base = item.func_77658_a();
            // Without postfix the whole name is one key: for base "item.x" and crystal name "y" it
            // is "item.x.y.name", checked directly.
            if (!postfix.getBoolean(item)) {
                String wholeKey = base + "."
                        + names[meta] + ".name";
                return checkedKey(shown,
                        primary.apply(wholeKey), wholeKey,
                        dict);
            }
            key = "item.crystal." + names[meta]
                    + ".name";
            // Drops the first five characters of the unlocalized name: a base "item.shard" gives
            // the template key "shard.postfix".
            template = base.substring(5)
                    + ".postfix";
        } else if (statue.isInstance(item)) {
            // Statues accept metadata 0 to 15 only; the stack's own key is wrapped by a prefix
            // template.
            if (meta < 0 || meta >= 16) {
                return null;
            }
            key = ItemNameKeys.of(stack);
            template = "decorativestatue.prefix";
        } else {
            Method lookup = cluster.isInstance(item)
                    ? clusterType : clusterType2;
            // The cluster type's serialized name is capitalised for the key, so "iron" gives
            // "item.crystal.Iron.name"; both cluster families share one template.
            String type = ((IStringSerializable)
                    lookup.invoke(null, meta))
                    .func_176610_l();
            key = "item.crystal."
                    + type.substring(0, 1).toUpperCase()
                    + type.substring(1) + ".name";
            template = "crystalcluster.postfix";
        }
        // Either part or the format may fail to null; the secondary rendering is supplied lazily
        // to NameParts.checked.
        String expected = format(
                primary.apply(template),
                primary.apply(key));
        String translated = NameParts.checked(shown, expected,
                () -> format(dict.get(template),
                        dict.get(key)));
        // When the dictionary lacks its own template entry, the extra entry is the whole
        // translated name; when only the key is missing, it is the dictionary's value for that
        // key.
        if (translated != null
                && (!dict.hasOwnKey(template)
                || !dict.hasOwnKey(key))) {
            String missing =
                    dict.hasOwnKey(template)
                            ? dict.get(key) : translated;
            return ResolvedName.of(translated,
                    Collections.singletonList(missing));
        }
        return ResolvedName.of(translated);
    }

    /**
     * Returns null instead of throwing when a part is null or the template does not fit
     * String.format; "%s Shard" with "Iron" gives "Iron Shard", while "%d" with a string gives
     * null.
     */
    private static String format(String template,
                                 String inner) {
        if (template == null || inner == null) {
            return null;
        }
        try {
            return String.format(template, inner);
        } catch (IllegalFormatException invalidTemplate) {
            return null;
        }
    }
}
