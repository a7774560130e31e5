/*
 * Extends the search text of P2P tunnel items with their tunnel-type names. searchText runs the
 * work under the BetterP2P guard and falls back to the primary name. names first tries the part
 * type's extra-name key, read through a cached handle to the private getExtraName. If that key
 * yields no names, it takes the text after " - " in each known name of the item. text composes the
 * primary name with the types, using the chinese-script setting from the config, and skips this
 * step when no types are found.
 */
package com.talrivio.polyglottooltip.legacy.integration.betterp2p;

import appeng.core.localization.GuiText;
import appeng.items.parts.ItemPart;
import appeng.items.parts.PartType;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.KeyedNames;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Adds the tunnel-type names of P2P tunnel items to their search text. */
public final class BetterP2PSearch {

    /**
     * Also used as a regex by String.split. It has no special characters, so it matches literally.
     */
    static final String SEPARATOR = " - ";

    /**
     * Filled on first use. Two threads may both look the method up, and each stores an equivalent
     * handle.
     */
    private static volatile MethodHandle extraName;

    private BetterP2PSearch() {}

    public static String searchText(ItemStack stack, String primary) {
        IntegrationGuard guard = BetterP2PIntegration.active;
        if (guard == null || primary == null || stack == null) return primary;
        return guard.call(
            () -> text(primary, names(stack, primary),
                Config.settings().chineseScriptMatching()),
            primary);
    }

    private static List<String> names(ItemStack stack, String primary) {
        String key = typeKey(stack);
        if (key != null) {
            // Keyed names are preferred. An empty result falls through to splitting the item
            // names.
            List<String> names = KeyedNames.of(primary, Collections.singletonList(key)).names();
            if (!names.isEmpty()) return names;
        }
        // Fall back to the part after the separator in every known item name.
        return types(ItemNames.forSearch(stack).names());
    }

    private static String typeKey(ItemStack stack) {
        // Only AE2 part items carry a PartType.
        if (!(stack.func_77973_b() instanceof ItemPart)) return null;
        PartType type = ((ItemPart) stack.func_77973_b()).getTypeByStack(stack);
        if (type == null) return null;
        try {
            // getExtraName is private, so it is reached through a cached method handle.
            GuiText text = (GuiText) extraName().invoke(type);
            return text == null ? null : text.getUnlocalized();
        } catch (RuntimeException | Error error) {
            // Unchecked failures propagate as they are. Checked ones, which invoke may also throw,
            // are wrapped in IllegalStateException. Either way guard.call receives them.
            throw error;
        } catch (Throwable error) {
            throw new IllegalStateException(error);
        }
    }

    private static MethodHandle extraName() throws ReflectiveOperationException {
        MethodHandle handle = extraName;
        if (handle == null) {
            Method method = PartType.class.getDeclaredMethod("getExtraName");
            method.setAccessible(true);
            handle = MethodHandles.lookup().unreflect(method);
            extraName = handle;
        }
        return handle;
    }

    static String text(String primary, List<String> types, boolean chineseScriptMatching) {
        // With no types found, the search text is just the primary name.
        return types.isEmpty() ? primary
            : StorageSearchText.compose(primary, types, chineseScriptMatching);
    }

    static List<String> types(List<String> names) {
        List<String> types = new ArrayList<>();
        for (String name : names) {
            // With limit -1, trailing empty pieces are kept. Only the second piece is used: "P2P
            // Tunnel - ME" gives "ME", "A - B - C" gives "B", and "A - " gives a blank piece that
            // is dropped.
            String[] parts = name.split(SEPARATOR, -1);
            if (parts.length > 1 && !parts[1].trim().isEmpty()) types.add(parts[1].trim());
        }
        return types;
    }
}
