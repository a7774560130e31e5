/*
 * Names Actually Additions potion rings as "<ring> <effect>", with both parts translated. The
 * static ALL_RINGS array and the name field of its element type are found by reflection at
 * construction, and metadata indexes into that array.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Field;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

final class ActuallyAdditionsNameResolver
        extends NamesIntegration.CheckedResolver {

    private final Object[] rings;
    private final Field effectName;

    ActuallyAdditionsNameResolver(IntegrationGuard guard)
            throws ReflectiveOperationException {
        // Loads the ring class without initialising it, through the class loader of
        // NamesIntegration.
        this(guard, Class.forName(
                "de.ellpeck.actuallyadditions.mod"
                        + ".items.ItemPotionRing",
                false,
                NamesIntegration.class.getClassLoader()));
    }

    ActuallyAdditionsNameResolver(
            IntegrationGuard guard, Class<?> itemType)
            throws ReflectiveOperationException {
        super(guard, itemType::isInstance);
        Field allRings = itemType.getField("ALL_RINGS");
        rings = (Object[]) allRings.get(null);
        // The name field is taken from the array's component type, so it reads the effect key of
        // any ring entry.
        effectName = allRings.getType()
                .getComponentType().getField("name");
    }

    @Override
    ResolvedName name(ItemStack stack, String shown,
                      Function<String, String> primary,
                      SecondaryDictionary dict)
            throws IllegalAccessException {
        String ring = stack.func_77973_b()
                .func_77658_a() + ".name";
        int meta = stack.func_77952_i();
        // Negative metadata gives no name.
        if (meta < 0) return null;
        // Metadata past the ring table falls back to the bare ring key; e.g. with 3 rings, meta 3
        // is checked by the ring key alone.
        if (meta >= rings.length) {
            return checkedKey(shown,
                    primary.apply(ring), ring, dict);
        }
        String effect =
                (String) effectName.get(rings[meta]);
        // The effect name is used as a translation key in both languages, joined to the ring name
        // by a space.
        return new NameParts.Joined(text -> null)
                .part(primary.apply(ring),
                        translation(ring, dict))
                .text(" ")
                .part(primary.apply(effect),
                        translation(effect, dict))
                .checked(shown);
    }
}
