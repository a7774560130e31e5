// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners mods add to a pack type's resource manager.
package net.fabricmc.fabric.api.resource;

import net.fabricmc.fabric.impl.resource.loader.ResourceManagerHelperImpl;
import net.minecraft.class_3264;

public interface ResourceManagerHelper {
    static ResourceManagerHelper get(class_3264 type) {
        return ResourceManagerHelperImpl.get(type);
    }

    void registerReloadListener(IdentifiableResourceReloadListener listener);
}
