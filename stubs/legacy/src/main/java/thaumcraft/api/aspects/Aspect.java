// Stand-in for Thaumcraft 6's Aspect.
package thaumcraft.api.aspects;

import net.minecraft.util.text.translation.I18n;

public class Aspect {
    private final String tag;

    public Aspect(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getLocalizedDescription() {
        return I18n.func_74838_a("tc.aspect." + tag);
    }
}
