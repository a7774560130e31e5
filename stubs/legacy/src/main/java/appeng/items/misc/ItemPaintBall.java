// Stand-in for Applied Energistics 2's ItemPaintBall: damage is the colour, plus 20 for a lumen paint ball.
package appeng.items.misc;

import appeng.api.util.AEColor;
import appeng.core.localization.GuiText;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemPaintBall extends Item {
    private static final int DAMAGE_THRESHOLD = 20;

    public AEColor getColor(ItemStack stack) {
        int damage = stack.func_77952_i();
        // An out-of-range damage wraps round the colours here; AE2 gives the transparent colour
        // instead.
        return AEColor.values()[(damage >= DAMAGE_THRESHOLD ? damage - DAMAGE_THRESHOLD : damage) % AEColor.values().length];
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String lumen = stack.func_77952_i() >= DAMAGE_THRESHOLD ? I18n.func_74838_a(GuiText.Lumen.getUnlocalized()) + " " : "";
        return super.func_77653_i(stack) + " - " + lumen + getColor(stack);
    }
}
