// Stand-in for Forestry's ItemBeeGE: a bee named from its species and its type (drone, princess, queen, larvae).
package forestry.apiculture.items;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.genetics.IIndividual;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemBeeGE extends Item {
    private final EnumBeeType type;

    public ItemBeeGE(EnumBeeType type) {
        this.type = type;
        func_77655_b("for.bee" + type.getName() + "GE");
    }

    public EnumBeeType getType() {
        return type;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        IIndividual bee = BeeManager.beeRoot.getMember(stack);
        if (bee == null) {
            return super.func_77653_i(stack);
        }
        String species = bee.getGenome().getPrimary().getUnlocalizedName();
        String custom = "for.bees.custom." + type.getName() + "." + species.replace("for.bees.species.", "");
        if (I18n.func_94522_b(custom)) {
            return I18n.func_74838_a(custom);
        }
        String grammar = "for.bees.grammar." + type.getName();
        return I18n.func_74838_a(grammar).replace("%SPECIES", I18n.func_74838_a(species))
                .replace("%TYPE", I18n.func_74838_a(grammar + ".type"));
    }
}
