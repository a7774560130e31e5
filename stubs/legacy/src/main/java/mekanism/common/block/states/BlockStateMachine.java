// Stand-in for Mekanism's BlockStateMachine: the machine types its item metadata selects.
package mekanism.common.block.states;

import mekanism.common.tier.FactoryTier;
import net.minecraft.item.ItemStack;

public class BlockStateMachine {
    public enum MachineType {
        BASIC_FACTORY(FactoryTier.BASIC), FLUID_TANK(null);

        public final FactoryTier factoryTier;

        MachineType(FactoryTier factoryTier) {
            this.factoryTier = factoryTier;
        }

        public static MachineType get(ItemStack stack) {
            // Metadata alone picks the type here; Mekanism also goes by the item's block.
            int meta = stack.func_77960_j();
            return meta < values().length ? values()[meta] : null;
        }
    }
}
