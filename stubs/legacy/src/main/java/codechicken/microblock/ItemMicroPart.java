// Stand-in for ForgeMultipart's ItemMicroPart: damage is factory id << 8 | size; the "mat" tag names the material's
// item (registry name, then "@meta" if any). Named "<material> <shape>" from the factory's "<name>.<size>.name" format.
package codechicken.microblock;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class ItemMicroPart extends Item {
    public ItemMicroPart() {
        func_77655_b("microblock");
    }

    public static IMicroMaterial getMaterial(ItemStack stack) {
        if (!stack.func_77942_o()) {
            return null;
        }
        String[] id = stack.func_77978_p().func_74779_i("mat").split("@");
        Item item = Item.REGISTRY.get(new ResourceLocation(id[0]));
        return item == null ? null : () -> new ItemStack(item, 1, id.length > 1 ? Integer.parseInt(id[1]) : 0);
    }

    public static CommonMicroFactory getFactory(ItemStack stack) {
        int id = stack.func_77952_i() >> 8;
        return id < CommonMicroFactory.factories.length ? CommonMicroFactory.factories[id] : null;
    }

    public static int getSize(ItemStack stack) {
        return stack.func_77952_i() & 0xFF;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        IMicroMaterial material = getMaterial(stack);
        CommonMicroFactory factory = getFactory(stack);
        if (material == null || factory == null) {
            return super.func_77653_i(stack);
        }
        return String.format(I18n.func_74838_a(factory.getName().func_110623_a() + "." + getSize(stack) + ".name"),
                material.getItem().func_82833_r());
    }
}
