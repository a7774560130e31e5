/*
 * Names AE2 parts and paint balls as "<base> - <suffix>", where the suffix key is a paint colour,
 * a cable colour or a part's extra name, and paint balls with damage 20 or more get the Lumen word
 * before it. The constructor finds every method and field once, from the part and paint classes
 * and the return types of their methods. accepts needs an active guard; resolveName runs name
 * inside guard.call with null as the alternative result. Every key is rendered in both languages
 * and the joined name is checked against the shown one.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

final class Ae2VariantNameResolver
        implements SpecialItemNameResolver {

    private final IntegrationGuard guard;
    private final Class<?> part;
    private final Class<?> paint;
    private final Method typeByStack;
    private final Method variantOf;
    private final Method isCable;
    private final Method extraName;
    private final Method extraKey;
    private final Method paintColor;
    private final Field colorKey;
    private final Object[] colors;

    /**
     * The part-type class comes from getTypeByStack's return type, the extra-name class from
     * getExtraName's, and the colour class from getColor's.
     */
    Ae2VariantNameResolver(IntegrationGuard guard,
                           Class<?> part, Class<?> paint)
            throws ReflectiveOperationException {
        this.guard = guard;
        this.part = part;
        this.paint = paint;
        typeByStack = part.getMethod("getTypeByStack",
                ItemStack.class);
        variantOf = part.getMethod("variantOf",
                int.class);
        Class<?> type = typeByStack.getReturnType();
        isCable = type.getMethod("isCable");
        // getExtraName is looked up as declared on the type class itself and made accessible.
        extraName = type.getDeclaredMethod("getExtraName");
        extraName.setAccessible(true);
        extraKey = extraName.getReturnType().getMethod(
                "getUnlocalized");
        paintColor = paint.getMethod("getColor",
                ItemStack.class);
        Class<?> color = paintColor.getReturnType();
        colorKey = color.getField("unlocalizedName");
        // Held in declaration order, so a cable variant number indexes straight into it.
        colors = color.getEnumConstants();
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active() && (part.isInstance(
                stack.func_77973_b())
                || paint.isInstance(stack.func_77973_b()));
    }

    @Override
    public String resolve(
            ItemStack stack,
            ConsistencyCheck.Result result,
            String languageCode,
            SecondaryDictionary dictionary) {
        ResolvedName name = resolveName(stack, result,
                languageCode, dictionary);
        return name == null ? null : name.name();
    }

    @Override
    public ResolvedName resolveName(
            ItemStack stack,
            ConsistencyCheck.Result result,
            String languageCode,
            SecondaryDictionary dictionary) {
        // Without a base key there is no name, and the guard is not entered.
        if (result.key() == null) return null;
        return guard.call(() -> {
            try {
                return name(stack.func_77973_b(), stack,
                        stack.func_77952_i(),
                        result.key(), result.primary(),
                        NameParts.PRIMARY,
                        dictionary::get,
                        NameParts.reverse(dictionary));
            } catch (ReflectiveOperationException error) {
                // Reflective errors are rethrown unchecked, since the lambda cannot throw checked
                // exceptions.
                throw new IllegalStateException(
                        "Could not read AE2 item variant",
                        error);
            }
        }, null);
    }

    /**
     * primary and secondary render a key in each language, while reverse is handed to Joined.
     */
    ResolvedName name(Object item, ItemStack stack,
                      int damage, String base,
                      String shown,
                      Function<String, String> primary,
                      Function<String, String> secondary,
                      Function<String, String> reverse)
            throws ReflectiveOperationException {
        boolean lumen = false;
        String suffix;
        if (paint.isInstance(item)) {
            suffix = (String) colorKey.get(
                    paintColor.invoke(item, stack));
            // Damage 20 or more marks a lumen paint ball: damage 19 gives the plain colour, 20
            // adds the Lumen word.
            lumen = damage >= 20;
        } else {
            Object type = typeByStack.invoke(item, stack);
            // Cable colours come from variantOf(damage), range-checked against colors; with 17
            // colours, variant 17 gives no name.
            if ((Boolean) isCable.invoke(type)) {
                int variant = (Integer) variantOf.invoke(
                        item, damage);
                if (variant < 0
                        || variant >= colors.length) {
                    return null;
                }
                suffix = (String) colorKey.get(
                        colors[variant]);
            } else {
                Object extra = extraName.invoke(type);
                // A part type without an extra name gives no name.
                if (extra == null) return null;
                suffix = (String) extraKey.invoke(extra);
            }
        }
        NameParts.Joined name =
                new NameParts.Joined(reverse)
                        .part(primary.apply(base),
                                ResolvedName.of(
                                        secondary.apply(base)))
                        .text(" - ");
        String lumenKey =
                "gui.appliedenergistics2.Lumen";
        // The Lumen word sits between separator and suffix: "<base> - <Lumen> <colour>".
        if (lumen) {
            name.part(primary.apply(lumenKey),
                    ResolvedName.of(secondary.apply(lumenKey)))
                    .text(" ");
        }
        // The suffix is itself a key, rendered in both languages like the base.
        return name.part(primary.apply(suffix),
                ResolvedName.of(secondary.apply(suffix)))
                .checked(shown);
    }
}
