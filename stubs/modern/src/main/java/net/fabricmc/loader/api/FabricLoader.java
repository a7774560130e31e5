// Stand-in for Fabric Loader's FabricLoader: the running loader's mods, entrypoints and config directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return KnotClient.loader();
    }

    boolean isModLoaded(String id);

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);
}
