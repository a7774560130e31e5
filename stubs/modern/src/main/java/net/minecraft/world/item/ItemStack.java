// Stand-in for Minecraft 1.21's ItemStack: item, count and the components patched over the item's own.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    /** isEmpty under its Forge 1.20.1 name. */
    public boolean m_41619_() {
        return isEmpty();
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return patch.containsKey(type) ? (T) patch.get(type) : getPrototype().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        patch.put(type, value);
    }

    public DataComponentMap getPrototype() {
        return getItem().components();
    }

    public Component getHoverName() {
        Component customName = get(DataComponents.CUSTOM_NAME);
        return customName != null ? customName : getItem().getName(this);
    }

    /** getHoverName under its Forge 1.20.1 name, which asks the item's m_7626_. */
    public Component m_41786_() {
        Component customName = get(DataComponents.CUSTOM_NAME);
        return customName != null ? customName : getItem().m_7626_(this);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        DataComponentType<ItemEnchantments> type = EnchantmentHelper.getComponentType(this);
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(getOrDefault(type, ItemEnchantments.EMPTY));
        enchantments.set(enchantment, level);
        set(type, enchantments.toImmutable());
    }

    public ItemStack copyWithCount(int newCount) {
        // An empty stack is copied as it is here, whereas Minecraft's copyWithCount gives EMPTY.
        ItemStack copy = new ItemStack(item, newCount);
        copy.patch.putAll(patch);
        return copy;
    }

    /** The name line, the item's own lines, the enchantment lines, then whatever NeoForge's ItemTooltipEvent handlers add. */
    public List<Component> getTooltipLines() {
        // Minecraft's getTooltipLines takes a context, player and flag and adds more lines, such
        // as attribute modifiers; here the context is empty and the flag normal.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).addToTooltip(lines::add);
        getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).addToTooltip(lines::add);
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines)).getToolTip();
    }

    public static int hashItemAndComponents(ItemStack stack) {
        return Objects.hash(stack.getItem(), stack.patch);
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem() && first.patch.equals(second.patch);
    }
}
