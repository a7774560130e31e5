/*
 * Adds other-language lines to an item tooltip when SecondaryTooltipUtil allows it. append first
 * tries a special path for gtceu drums and super tanks, which inserts names combined with the
 * stored fluid right below the title line. If that path does not apply, it uses
 * SecondaryTooltipUtil's plain secondary name instead. It then rewrites enchantment lines in
 * place, adding their names in the other configured languages after a full-width bar. All language
 * lookups go through the shared LanguageCache instance.
 */
package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.minecraft.ComponentFactory;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Assembles secondary tooltip lines from the item-name, component, and enchantment paths.
 */
public final class ItemTooltipAppender {

    private ItemTooltipAppender() {
    }

    public static void append(ItemStack stack, List<Component> tooltip) {
        if (stack.isEmpty() || !SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
            return;
        }

        LanguageCache cache = LanguageCache.getInstance();

        // The fluid path and the plain-name path exclude each other, so the title never receives
        // two sets of secondary names.
        if (!appendGtceuStoredFluid(stack, tooltip, cache)) {
            SecondaryTooltipUtil.insertSecondaryName(tooltip, stack);
        }

        processEnchantments(stack, tooltip, cache);
    }

    /**
     * Returns true only when it inserted fluid-qualified names. A false result, including for an
     * empty or blank fluid, sends the caller to the plain-name path.
     */
    private static boolean appendGtceuStoredFluid(ItemStack stack, List<Component> tooltip,
                                                  LanguageCache cache) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (!"gtceu".equals(itemId.getNamespace())
                || (!itemId.getPath().endsWith("_drum") && !itemId.getPath().endsWith("_super_tank"))) {
            return false;
        }

        // Starts at 1 because index 0 is the title line; the first line that matches decides the
        // outcome.
        for (int i = 1; i < tooltip.size(); i++) {
            ComponentContents contents = tooltip.get(i).getContents();
            if (!(contents instanceof TranslatableContents detail)
                    || !"gtceu.universal.tooltip.fluid_stored".equals(detail.getKey())
                    || detail.getArgs().length == 0
                    || !(detail.getArgs()[0] instanceof Component fluidName)) {
                continue;
            }
            Component emptyFluidName = FluidStack.EMPTY.getHoverName();
            // An empty or blank fluid adds no useful detail, so the plain secondary name is used
            // instead.
            if (fluidName.getContents().equals(emptyFluidName.getContents())
                    || fluidName.getString().isBlank()) {
                return false;
            }

            // Both the bare title and the title with the fluid in the current language are
            // filtered out below, since they duplicate what the tooltip already shows.
            String primaryName = tooltip.get(0).getString();
            String primaryNameWithFluid = fluidTitle(primaryName, fluidName.getString());
            List<String> names = cache.resolveDisplayNamesWithDetail(stack, fluidName,
                    ItemTooltipAppender::fluidTitle);
            // Inserted at index 1 so the names sit directly under the title, in the order
            // LanguageCache returns them.
            tooltip.addAll(1, names.stream()
                    .filter(name -> !name.equals(primaryName) && !name.equals(primaryNameWithFluid))
                    .map(SecondaryTooltipUtil::createTooltipSecondaryLine)
                    .toList());
            return true;
        }
        return false;
    }

    /**
     * For example, name "Drum" and fluid "Water" give "Drum (Water)". Any ideographic character in
     * either part drops the space, so "桶" and "水" give "桶(水)".
     */
    private static String fluidTitle(String name, String fluid) {
        return name + fluidTitleSeparator(name, fluid) + fluid + ")";
    }

    private static String fluidTitleSeparator(String name, String fluid) {
        return name.codePoints().anyMatch(Character::isIdeographic)
                || fluid.codePoints().anyMatch(Character::isIdeographic)
                ? "(" : " (";
    }

    /**
     * Applied and stored enchantments go into one map from current-language line text to joined
     * other-language names. Every tooltip line is then looked up by its full rendered string.
     */
    private static void processEnchantments(ItemStack stack, List<Component> tooltip,
                                            LanguageCache cache) {
        ItemEnchantments enchants = stack.getOrDefault(DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY);
        ItemEnchantments stored = stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS,
                ItemEnchantments.EMPTY);

        Map<String, String> nameMap = new HashMap<>();
        fillEnchantmentNames(enchants, nameMap, cache);
        fillEnchantmentNames(stored, nameMap, cache);
        if (nameMap.isEmpty()) {
            return;
        }

        for (int i = 0; i < tooltip.size(); i++) {
            Component originalLine = tooltip.get(i);
            // Only an exact whole-line match is changed, so a line with any extra or different
            // characters is left as it is.
            String secondary = nameMap.get(originalLine.getString());
            if (secondary != null) {
                // The added text keeps the line's own style while the separator is gray; copy()
                // leaves the original component untouched.
                Style originalStyle = originalLine.getStyle();
                Component appendedPart = ComponentFactory.empty()
                        .append(ComponentFactory.literal("｜").withStyle(ChatFormatting.GRAY))
                        .append(ComponentFactory.literal(secondary).withStyle(originalStyle));
                tooltip.set(i, originalLine.copy().append(appendedPart));
            }
        }
    }

    private static void fillEnchantmentNames(ItemEnchantments enchants, Map<String, String> nameMap,
                                             LanguageCache cache) {
        // An enchantment present in both sets produces the same key, and the later put replaces
        // the earlier value.
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchants.entrySet()) {
            addEnchantmentName(Enchantment.getFullname(entry.getKey(), entry.getIntValue()), nameMap,
                    cache);
        }
    }

    /**
     * Joins every resolved name that differs from the current text with "｜". For example, current
     * "Sharpness V" with resolutions ["Sharpness V", "锋利 V"] maps to "锋利 V". When every resolution
     * equals the current text, nothing is stored and the line stays unchanged.
     */
    private static void addEnchantmentName(Component fullName, Map<String, String> nameMap,
                                           LanguageCache cache) {
        String current = fullName.getString();
        String joined = cache.resolveComponentsForAll(fullName).stream()
                .filter(value -> !value.equals(current))
                .collect(Collectors.joining("｜"));

        if (!joined.isEmpty()) {
            nameMap.put(current, joined);
        }
    }
}
