// Stand-in for Deep Mob Evolution's ItemPristineMatter: one item per data model, named by the mod's template.
package mustapelto.deepmoblearning.common.items;

import mustapelto.deepmoblearning.common.metadata.MetadataDataModel;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemPristineMatter extends Item {
    private final MetadataDataModel metadata;

    public ItemPristineMatter(String id, MetadataDataModel metadata) {
        func_77655_b("deepmoblearning.pristine_matter_" + id);
        this.metadata = metadata;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return String.format(I18n.func_74838_a("deepmoblearning.pristine_matter.display_name"),
                metadata.getDisplayName());
    }
}
