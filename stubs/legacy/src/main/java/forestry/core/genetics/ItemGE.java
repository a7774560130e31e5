// Stand-in for Forestry's ItemGE: an individual's item, named from the species its "Genome" tag names and from its
// type, by the group's custom key or its grammar for the type.
package forestry.core.genetics;

import forestry.api.genetics.IIndividual;

import java.util.Locale;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public abstract class ItemGE<T extends Enum<T>> extends Item {
    private final String group;
    private final T type;

    protected ItemGE(String group, T type) {
        this.group = group;
        this.type = type;
    }

    public T getType() {
        return type;
    }

    /** The individual of the stack's species, null without a "Genome" tag. */
    public IIndividual getIndividual(ItemStack stack) {
        if (!stack.func_77942_o() || !stack.func_77978_p().func_150297_b("Genome", 8)) {
            return null;
        }
        String species = "for." + group + ".species." + stack.func_77978_p().func_74779_i("Genome");
        return () -> () -> () -> species;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        IIndividual individual = getIndividual(stack);
        if (individual == null) {
            return super.func_77653_i(stack);
        }
        String typeName = type.name().toLowerCase(Locale.ENGLISH);
        String species = individual.getGenome().getPrimary().getUnlocalizedName();
        String custom = "for." + group + ".custom." + typeName + "." + species.replace("for." + group + ".species.", "");
        if (I18n.func_94522_b(custom)) {
            return I18n.func_74838_a(custom);
        }
        String grammar = "for." + group + ".grammar." + typeName;
        return I18n.func_74838_a(grammar).replace("%SPECIES", I18n.func_74838_a(species))
                .replace("%TYPE", I18n.func_74838_a(grammar + ".type"));
    }
}
