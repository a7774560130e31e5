/*
 * Wraps a stack as a hash key that matches on item and components while ignoring count. from
 * stores a copy with count 1, so stacks that differ only in size map to the same key. The hash is
 * computed once at construction and agrees with the equality test.
 */
package com.talrivio.polyglottooltip.minecraft;

import net.minecraft.world.item.ItemStack;

public final class ItemStackSnapshotKey {
    private final ItemStack stackSnapshot;
    private final int hash;

    private ItemStackSnapshotKey(ItemStack stackSnapshot) {
        this.stackSnapshot = stackSnapshot;
        // Cached because hashing components is costly; it stays valid only while the snapshot is
        // not mutated.
        this.hash = ItemStack.hashItemAndComponents(stackSnapshot);
    }

    public static ItemStackSnapshotKey from(ItemStack stack) {
        return new ItemStackSnapshotKey(stack.copyWithCount(1));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ItemStackSnapshotKey other)) {
            return false;
        }
        return ItemStack.isSameItemSameComponents(stackSnapshot, other.stackSnapshot);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
