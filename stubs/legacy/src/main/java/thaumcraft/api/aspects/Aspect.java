// Stand-in for Thaumcraft 6's Aspect: the aspects by tag, named from "tc.aspect.<tag>".
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;
import net.minecraft.util.text.translation.I18n;

public class Aspect {
    public static final LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();
    /**
     * Only ignis is registered here, so getAspect gives null for every other aspect tag Thaumcraft
     * defines.
     */
    public static final Aspect FIRE = new Aspect("ignis");

    private final String tag;

    public Aspect(String tag) {
        this.tag = tag;
        aspects.put(tag, this);
    }

    public static Aspect getAspect(String tag) {
        return aspects.get(tag);
    }

    public String getTag() {
        return tag;
    }

    public String getLocalizedDescription() {
        return I18n.func_74838_a("tc.aspect." + tag);
    }
}
