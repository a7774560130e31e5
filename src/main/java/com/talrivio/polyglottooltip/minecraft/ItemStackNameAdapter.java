/*
 * Works out an item stack's display name in a chosen language by trying name sources in priority
 * order. Each candidate Component goes through a caller-supplied resolver. The resulting base name
 * can then be passed through decorators in sequence. The class also gives the live hover name,
 * checks whether a component is pure literal text, and lists the enchantment names used for
 * crafting.
 */
package com.talrivio.polyglottooltip.minecraft;

import com.talrivio.polyglottooltip.compat.figura.FiguraEmojiContext;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStackNameAdapter {
    /**
     * Returns only the base name; no decorators are applied.
     */
    public Optional<String> resolveDisplayName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver,
            Iterable<? extends SpecialItemNameResolver> specialResolvers
    ) {
        return resolveBaseName(stack, componentResolver, specialResolvers);
    }

    public Optional<String> resolveDisplayName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver,
            Iterable<? extends SpecialItemNameResolver> specialResolvers,
            Iterable<? extends ItemNameDecorator> decorators
    ) {
        // Decorators run only when a base name was found; if none was, the result stays empty.
        return resolveBaseName(stack, componentResolver, specialResolvers)
                .flatMap(name -> decorateName(stack, name, componentResolver, decorators));
    }

    private Optional<String> resolveBaseName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver,
            Iterable<? extends SpecialItemNameResolver> specialResolvers
    ) {
        // A custom name wins outright: if the resolver cannot render it, the result is empty and
        // no other source is tried.
        Component customName = stack.get(DataComponents.CUSTOM_NAME);
        if (customName != null) {
            return componentResolver.apply(customName);
        }

        // Only an item-name component that differs from the prototype's counts at this stage; an
        // unchanged default is left for the later ITEM_NAME step.
        Optional<Component> patchedItemName = resolvePatchedItemName(stack);
        if (patchedItemName.isPresent()) {
            Optional<String> resolved = patchedItemName.flatMap(componentResolver);
            if (resolved.isPresent()) {
                return resolved;
            }
        }

        // Special resolvers come before the item's generated name, so they can override it for
        // particular stacks.
        Optional<String> specialName = FiguraEmojiContext.supplyInHoverName(
                () -> resolveSpecialName(stack, componentResolver, specialResolvers)
        );
        if (specialName.isPresent()) {
            return specialName;
        }

        Optional<String> generatedName = FiguraEmojiContext.supplyInHoverName(
                () -> componentResolver.apply(stack.getItem().getName(stack))
        );
        if (generatedName.isPresent()) {
            return generatedName;
        }

        // Reached when the patched name failed to resolve or the name is the prototype default; it
        // is tried again here before the hover name.
        Component defaultItemName = stack.get(DataComponents.ITEM_NAME);
        if (defaultItemName != null) {
            Optional<String> resolved = componentResolver.apply(defaultItemName);
            if (resolved.isPresent()) {
                return resolved;
            }
        }

        // The last resort; its result may still be empty.
        return componentResolver.apply(stack.getHoverName());
    }

    public String resolveCurrentDisplayName(ItemStack stack) {
        // Return the live localized display name.
        return stack.getHoverName().getString();
    }

    public String resolveCurrentDisplayName(
            ItemStack stack,
            Iterable<? extends ItemNameDecorator> decorators
    ) {
        String baseName = resolveCurrentDisplayName(stack);
        // Here the decorators resolve components with getString in the current language. If any
        // decorator returns empty, the undecorated base name is used.
        return decorateName(stack, baseName, component -> Optional.of(component.getString()), decorators)
                .orElse(baseName);
    }

    private Optional<String> decorateName(
            ItemStack stack,
            String baseName,
            Function<Component, Optional<String>> componentResolver,
            Iterable<? extends ItemNameDecorator> decorators
    ) {
        // Each decorator receives the previous one's output; for example, base "Stone", then a
        // decorator that appends " (x)", gives the next decorator "Stone (x)". Once one returns
        // empty, flatMap skips the rest.
        Optional<String> name = Optional.of(baseName);
        for (ItemNameDecorator decorator : decorators) {
            name = name.flatMap(value -> decorator.decorate(stack, value, componentResolver));
        }
        return name;
    }

    public static boolean isLiteralName(Component component) {
        return isLiteralName(component, 0);
    }

    private static boolean isLiteralName(Component component, int depth) {
        // Nesting deeper than 32 levels is treated as not literal, which bounds the recursion.
        if (component == null || depth > 32) {
            return false;
        }
        // Literal means the component and all its siblings, recursively, hold plain text; any
        // translatable or other content makes it false.
        if (!(component.getContents() instanceof PlainTextContents)) {
            return false;
        }
        for (Component sibling : component.getSiblings()) {
            if (!isLiteralName(sibling, depth + 1)) {
                return false;
            }
        }
        return true;
    }

    public List<Component> getCraftingEnchantmentNames(ItemStack stack) {
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        if (enchantments.isEmpty()) {
            // No enchantments returns a shared empty list without allocating.
            return Collections.emptyList();
        }

        List<Component> names = new ArrayList<>();
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            // getFullname builds the displayed name including the level, one entry per
            // enchantment.
            names.add(Enchantment.getFullname(entry.getKey(), entry.getIntValue()));
        }
        return Collections.unmodifiableList(names);
    }

    public static Optional<Component> resolveCustomNameComponent(ItemStack stack) {
        return Optional.ofNullable(stack.get(DataComponents.CUSTOM_NAME));
    }

    private Optional<Component> resolvePatchedItemName(ItemStack stack) {
        Component itemName = stack.get(DataComponents.ITEM_NAME);
        if (itemName == null) {
            return Optional.empty();
        }
        // Compared with the item's prototype so that an ITEM_NAME equal to the default is not
        // treated as a patch.
        Component defaultItemName = stack.getPrototype().get(DataComponents.ITEM_NAME);
        return Objects.equals(itemName, defaultItemName) ? Optional.empty() : Optional.of(itemName);
    }

    private Optional<String> resolveSpecialName(
            ItemStack stack,
            Function<Component, Optional<String>> componentResolver,
            Iterable<? extends SpecialItemNameResolver> specialResolvers
    ) {
        // Iteration order is priority order: the first resolver that returns a name wins.
        for (SpecialItemNameResolver resolver : specialResolvers) {
            Optional<String> name = resolver.resolve(stack, componentResolver);
            if (name.isPresent()) {
                return name;
            }
        }
        return Optional.empty();
    }
}
