/*
 * Names upgrade items whose class is loaded by name. name receives the shown text and a
 * primary-language lookup. A stack whose two item keys agree resolves through checkedKey with its
 * child key. Any other stack fills the base key's ".with" template with the child text, checks the
 * result against the shown name, then rebuilds it from the secondary template and the child's
 * translation.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

final class EnderIoUpgradeNameResolver extends NamesIntegration.CheckedResolver {

    EnderIoUpgradeNameResolver(IntegrationGuard guard) throws ClassNotFoundException {
        this(guard, Class.forName("crazypants.enderio.base.material.upgrades.ItemUpgrades",
            false, NamesIntegration.class.getClassLoader()));
    }

    EnderIoUpgradeNameResolver(IntegrationGuard guard, Class<?> itemType) {
        super(guard, itemType::isInstance);
    }

    @Override
    ResolvedName name(ItemStack stack, String shown, Function<String, String> primary,
                      SecondaryDictionary dict) {
        Item item = stack.func_77973_b();
        String base = item.func_77658_a();
        String key = item.func_77657_g(stack) + ".name";
        String child = primary.apply(key);
        // When the two keys read from the item agree, the stack is named by its child key alone,
        // passed with its primary text to checkedKey.
        if (base.equals(item.func_77667_c(stack))) {
            return checkedKey(shown, child, key, dict);
        }
        // Example: base key b gives template key b.with; its primary text filled with the child
        // text must normalize to the shown name, or null is returned.
        String template = base + ".with";
        String expected = NameParts.format(primary.apply(template), child);
        if (child == null || expected == null || !NameParts.normalize(expected).equals(shown)) {
            return null;
        }
        String format = dict.get(template);
        List<String> missing = new ArrayList<>();
        String translated = NameParts.orPrimary(child, translation(key, dict), text -> null, missing);
        if (format == null) format = primary.apply(template);
        if (!dict.hasOwnKey(template)) {
            for (String literal : format.split("%(?:1\\$)?s")) {
                // Only literal pieces that contain a letter count as missing, so a
                // punctuation-only piece such as ": " is ignored.
                if (literal.codePoints().anyMatch(Character::isLetter)) {
                    missing.add(NameParts.normalize(literal));
                }
            }
        }
        return ResolvedName.of(NameParts.format(format, translated), missing);
    }
}
