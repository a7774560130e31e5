// Stand-in for Minecraft 1.21's DefaultedRegistry: unknown values and ids map to the default entry.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> implements Registry<T> {
    private final Map<ResourceLocation, T> byId = new ConcurrentHashMap<>();
    private final Map<T, ResourceLocation> byValue = new ConcurrentHashMap<>();
    private final ResourceLocation defaultKey;

    public DefaultedRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceLocation getKey(T value) {
        ResourceLocation key = byValue.get(value);
        return key != null ? key : defaultKey;
    }

    @Override
    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public T get(ResourceLocation id) {
        T value = byId.get(id);
        return value != null ? value : byId.get(defaultKey);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    /**
     * Accepts registrations at any time here, while Minecraft's registries refuse them once frozen
     * after startup.
     */
    @Override
    public void register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
    }
}
