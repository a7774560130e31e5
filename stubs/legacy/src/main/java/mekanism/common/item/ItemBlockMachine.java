// Stand-in for Mekanism's ItemBlockMachine: its metadata picks the machine; factories are named after tier and recipe.
package mekanism.common.item;

import mekanism.common.base.IFactory;
import mekanism.common.base.ITierItem;
import mekanism.common.block.states.BlockStateMachine.MachineType;
import mekanism.common.tier.BaseTier;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBlockMachine extends ItemBlock implements ITierItem {
    public ItemBlockMachine(Block block) {
        super(block);
    }

    /** The fluid tank's tier (the "tier" tag, basic without one). */
    @Override
    public BaseTier getBaseTier(ItemStack stack) {
        return BaseTier.values()[stack.func_77942_o() ? stack.func_77978_p().func_74762_e("tier") : 0];
    }

    public IFactory.RecipeType getRecipeTypeOrNull(ItemStack stack) {
        return stack.func_77942_o() ? IFactory.RecipeType.values()[stack.func_77978_p().func_74762_e("recipeType")] : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        MachineType type = MachineType.get(stack);
        if (type.factoryTier != null) {
            return I18n.func_74838_a("tile." + type.factoryTier.getBaseTier().getSimpleName()
                    + getRecipeTypeOrNull(stack).getTranslationKey() + "Factory");
        }
        return I18n.func_74838_a("tile.FluidTank" + getBaseTier(stack).getSimpleName() + ".name");
    }
}
