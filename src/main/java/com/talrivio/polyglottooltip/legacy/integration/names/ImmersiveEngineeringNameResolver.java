/*
 * Names Immersive Engineering bullets through reflection. The constructor looks up three methods
 * once, two on the handler class and one on the type getBullet returns, and fails with
 * ReflectiveOperationException if any is absent. name reads the stack's bullet tag and maps it
 * through those methods to a language key. checkedKey then takes the shown name, the key's primary
 * text, the key and the dictionary.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Method;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

final class ImmersiveEngineeringNameResolver extends NamesIntegration.CheckedResolver {
    private final Method legacyName;
    private final Method getBullet;
    private final Method translationKey;

    ImmersiveEngineeringNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this(guard,
                modClass("blusunrize.immersiveengineering.common.items.ItemBullet"),
                modClass("blusunrize.immersiveengineering.api.tool.BulletHandler"));
    }

    ImmersiveEngineeringNameResolver(IntegrationGuard guard, Class<?> item, Class<?> handler)
            throws ReflectiveOperationException {
        // The item class's isInstance is the acceptance test, so subclasses of the bullet item are
        // included.
        super(guard, item::isInstance);
        legacyName = handler.getMethod("handleLeagcyNames", String.class);
        getBullet = handler.getMethod("getBullet", String.class);
        translationKey = getBullet.getReturnType().getMethod("getTranslationKey", ItemStack.class, String.class);
    }

    @Override
    ResolvedName name(ItemStack stack, String shown, Function<String, String> primary,
                      SecondaryDictionary dict) throws ReflectiveOperationException {
        // Only stacks where func_77952_i() is 2 and func_77942_o() holds are handled; all others
        // return null before any reflection.
        if (stack.func_77952_i() != 2 || !stack.func_77942_o()) {
            return null;
        }
        String type = (String) legacyName.invoke(null, stack.func_77978_p().func_74779_i("bullet"));
        String base = "item.immersiveengineering.bullet." + type;
        Object bullet = getBullet.invoke(null, type);
        // Example: type casull with getBullet returning null gives
        // item.immersiveengineering.bullet.casull.name; a non-null bullet may change the base key
        // first.
        String key = (bullet == null ? base : translationKey.invoke(bullet, stack, base)) + ".name";
        return checkedKey(shown, primary.apply(key), key, dict);
    }
}
