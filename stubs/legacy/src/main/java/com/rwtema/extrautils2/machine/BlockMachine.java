// Stand-in for Extra Utilities 2's BlockMachine: names a machine by its type.
package com.rwtema.extrautils2.machine;

import com.rwtema.extrautils2.api.machine.Machine;
import net.minecraft.block.Block;
import net.minecraft.util.text.translation.I18n;

public class BlockMachine extends Block {
    public static String getDisplayName(Machine machine) {
        return I18n.func_74838_a(machine == null ? "machine.blank" : "machine." + machine.name);
    }
}
