// Stand-in for Applied Energistics 2's AEColor: shown by its translated name.
package appeng.api.util;

import net.minecraft.util.text.translation.I18n;

public enum AEColor {
    WHITE("White"), ORANGE("Orange"), MAGENTA("Magenta"), LIGHT_BLUE("LightBlue"), YELLOW("Yellow"), LIME("Lime"),
    PINK("Pink"), GRAY("Gray"), LIGHT_GRAY("LightGray"), CYAN("Cyan"), PURPLE("Purple"), BLUE("Blue"), BROWN("Brown"),
    GREEN("Green"), RED("Red"), BLACK("Black"), TRANSPARENT("Fluix");

    public final String unlocalizedName;

    AEColor(String name) {
        unlocalizedName = "gui.appliedenergistics2." + name;
    }

    @Override
    public String toString() {
        return I18n.func_74838_a(unlocalizedName);
    }
}
