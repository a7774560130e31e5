// Stand-in for Thaumic Energistics' ItemDummyAspect: an item standing for an aspect, named after it.
package thaumicenergistics.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import thaumcraft.api.aspects.Aspect;

public class ItemDummyAspect extends Item {
    public ItemStack getStack(Aspect aspect) {
        ItemStack stack = new ItemStack(this);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Aspect", aspect.getTag());
        stack.func_77982_d(tag);
        return stack;
    }

    public Aspect getAspect(ItemStack stack) {
        return stack.func_77942_o() ? Aspect.getAspect(stack.func_77978_p().func_74779_i("Aspect")) : null;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        Aspect aspect = getAspect(stack);
        return aspect == null ? super.func_77653_i(stack) : aspect.getLocalizedDescription();
    }
}
