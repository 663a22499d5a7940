// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Entries by id; an id that nothing registered gives the default entry. */
public class DefaultedRegistry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final T defaultValue;

    public DefaultedRegistry(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Host side: enters a value under its id. */
    public T register(ResourceLocation id, T value) {
        entries.put(id, value);
        keys.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return entries.getOrDefault(id, defaultValue);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
