// Stand-in for Immersive Engineering's ItemBullet: casings, shells, and at meta 2 the bullet named by the "bullet" tag.
package blusunrize.immersiveengineering.common.items;

import blusunrize.immersiveengineering.api.tool.BulletHandler;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBullet extends Item {
    private static final String[] SUB_NAMES = {"emptyCasing", "emptyShell", "bullet"};

    public ItemBullet() {
        func_77655_b("immersiveengineering.bullet");
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return func_77658_a() + "." + SUB_NAMES[stack.func_77952_i()];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        if (stack.func_77952_i() != 2 || !stack.func_77942_o()) {
            return super.func_77653_i(stack);
        }
        String type = BulletHandler.handleLeagcyNames(stack.func_77978_p().func_74779_i("bullet"));
        String key = func_77658_a() + "." + type;
        BulletHandler.IBullet bullet = BulletHandler.getBullet(type);
        return I18n.func_74838_a((bullet == null ? key : bullet.getTranslationKey(stack, key)) + ".name");
    }
}
