// Stand-in for Minecraft 1.12.2's Entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.ITextComponent;

public abstract class Entity implements ICommandSender {
    /**
     * No setter exists here, so the custom name stays empty and func_145818_k_ is always false.
     */
    private String customName = "";
    private final UUID uniqueId = UUID.randomUUID();

    public UUID func_110124_au() {
        return uniqueId;
    }

    public boolean func_145818_k_() {
        return !customName.isEmpty();
    }

    public String func_70005_c_() {
        return func_145818_k_() ? customName : net.minecraft.util.text.translation.I18n.func_74838_a(
                "entity." + EntityList.func_75621_b(this) + ".name");
    }

    @Override
    public void func_145747_a(ITextComponent component) {
    }
}
