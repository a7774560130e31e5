// Stand-in for Minecraft 1.12.2's IResourceManager.
package net.minecraft.client.resources;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    Set<String> func_135055_a();

    List<IResource> func_135056_b(ResourceLocation location) throws IOException;
}
