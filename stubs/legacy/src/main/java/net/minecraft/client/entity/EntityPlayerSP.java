// Stand-in for Minecraft 1.12.2's EntityPlayerSP: the player; chat messages are kept as printed lines.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP extends EntityPlayer {
    public final List<String> chat = new ArrayList<>();
    public ItemStack mainHand = ItemStack.field_190927_a;

    @Override
    public void func_145747_a(ITextComponent component) {
        chat.add(component.func_150254_d());
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }
}
