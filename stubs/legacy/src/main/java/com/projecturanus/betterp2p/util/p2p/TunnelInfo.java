// Stand-in for BetterP2P's TunnelInfo: a P2P tunnel type, named by the type part of its item's name.
package com.projecturanus.betterp2p.util.p2p;

import net.minecraft.item.ItemStack;

public final class TunnelInfo {
    private final ItemStack stack;
    private final String dispName;

    public TunnelInfo(ItemStack stack) {
        this.stack = stack;
        String name = stack.func_82833_r();
        dispName = name.substring(name.indexOf(" - ") + 3);
    }

    public ItemStack getStack() {
        return stack;
    }

    public String getDispName() {
        return dispName;
    }
}
