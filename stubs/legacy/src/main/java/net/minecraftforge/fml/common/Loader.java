// Stand-in for Forge 1.12.2's Loader: its list of loaded mods is set by the launcher.
package net.minecraftforge.fml.common;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Loader {
    /** The ids of the loaded mods; the launch command names them in {@code -Dfml.loadedMods=a,b}. */
    public static final Set<String> MODS = ConcurrentHashMap.newKeySet();

    static {
        MODS.addAll(Arrays.asList(System.getProperty("fml.loadedMods", "").split(",")));
        MODS.remove("");
    }

    public static boolean isModLoaded(String modid) {
        return MODS.contains(modid);
    }
}
