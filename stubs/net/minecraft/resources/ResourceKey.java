// Stand-in for the game's ResourceKey: an id inside a registry, interned so == compares keys.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceKey<T> {
    private static final Map<List<ResourceLocation>, ResourceKey<?>> KEYS = new HashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("root");
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<T> create(ResourceKey<?> registry, ResourceLocation location) {
        return intern(registry.location, location);
    }

    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) {
        return intern(ROOT, location);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(List.of(registry, location), k -> new ResourceKey<>(location));
    }

    public ResourceLocation location() {
        return location;
    }

    /**
     * Shows only the location, while the game's key prints its registry too, as
     * ResourceKey[registry / location].
     */
    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
