// Stand-in for Applied Energistics 2's AEItemStack: an item in the ME network; its name and tooltip are cached.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

public final class AEItemStack implements IAEItemStack {
    private final ItemStack definition;
    private String displayName;
    private List<String> tooltip;

    private AEItemStack(ItemStack definition) {
        this.definition = definition;
    }

    public static AEItemStack fromItemStack(ItemStack stack) {
        return stack.func_190926_b() ? null : new AEItemStack(stack.func_77946_l());
    }

    @Override
    public ItemStack getDefinition() {
        return definition;
    }

    public String getDisplayName() {
        if (displayName == null) {
            displayName = definition.func_82833_r();
        }
        return displayName;
    }

    public List<String> getToolTip() {
        if (tooltip == null) {
            tooltip = definition.func_82840_a(Minecraft.func_71410_x().field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
        }
        return tooltip;
    }
}
