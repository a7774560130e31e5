/*
 * Names vanilla banners by base colour: the colour read from the stack forms
 * "item.banner.<colour>.name", which checkedKey checks against the shown name. Any ItemBanner is
 * accepted, without reflection.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.util.function.Function;

import net.minecraft.item.ItemBanner;
import net.minecraft.item.ItemStack;

final class BannerNameResolver
        extends NamesIntegration.CheckedResolver {

    BannerNameResolver(IntegrationGuard guard) {
        super(guard, item -> item instanceof ItemBanner);
    }

    @Override
    ResolvedName name(ItemStack stack, String shown,
                      Function<String, String> primary,
                      SecondaryDictionary dict) {
        // For a colour named "black" the key is "item.banner.black.name".
        String key = "item.banner."
                + ItemBanner.func_179225_h(stack)
                        .func_176762_d() + ".name";
        return checkedKey(shown,
                primary.apply(key), key, dict);
    }
}
