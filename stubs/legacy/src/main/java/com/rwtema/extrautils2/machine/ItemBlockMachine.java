// Stand-in for Extra Utilities 2's ItemBlockMachine: the machine type is the stack's "Type" tag.
package com.rwtema.extrautils2.machine;

import com.rwtema.extrautils2.api.machine.Machine;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMachine extends ItemBlock {
    public ItemBlockMachine(BlockMachine block) {
        super(block);
    }

    public static Machine getMachineType(ItemStack stack) {
        return stack.func_77942_o() ? Machine.REGISTRY.get(stack.func_77978_p().func_74779_i("Type")) : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return BlockMachine.getDisplayName(getMachineType(stack));
    }
}
