// Stand-in for Minecraft 1.12.2's ItemSkull: the metadata picks the skull; a player head is named after the owner
// in its "SkullOwner" tag.
package net.minecraft.item;

import net.minecraft.util.text.translation.I18n;

public class ItemSkull extends Item {
    private static final String[] SKULL_TYPES = {"skeleton", "wither", "zombie", "char", "creeper", "dragon"};

    @Override
    public String func_77667_c(ItemStack stack) {
        int meta = stack.func_77960_j();
        return super.func_77667_c(stack) + "." + SKULL_TYPES[meta < 0 || meta >= SKULL_TYPES.length ? 0 : meta];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        if (stack.func_77960_j() == 3 && stack.func_77942_o()) {
            if (stack.func_77978_p().func_150297_b("SkullOwner", 8)) {
                return I18n.func_74837_a("item.skull.player.name", stack.func_77978_p().func_74779_i("SkullOwner"));
            }
            if (stack.func_77978_p().func_74775_l("SkullOwner").func_150297_b("Name", 8)) {
                return I18n.func_74837_a("item.skull.player.name", stack.func_77978_p().func_74775_l("SkullOwner").func_74779_i("Name"));
            }
        }
        return super.func_77653_i(stack);
    }
}
