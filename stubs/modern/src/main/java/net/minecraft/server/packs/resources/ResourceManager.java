// Stand-in for Minecraft 1.21's ResourceManager.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Set<String> getNamespaces();

    /** Every pack's copy of assets/&lt;namespace&gt;/&lt;path&gt;, lowest priority first. */
    List<URL> getResourceStack(ResourceLocation location);
}
