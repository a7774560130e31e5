// Stand-in for Malum's GeasItem.
package com.sammy.malum.common.item;

import net.minecraft.world.item.Item;

public class GeasItem extends Item {
    public GeasItem() {
        super(new Properties());
    }
}
