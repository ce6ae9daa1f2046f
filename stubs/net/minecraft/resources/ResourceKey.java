// Stand-in for the game's ResourceKey: an id inside a registry, interned so == compares keys.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceKey<T> {
    private static final Map<List<ResourceLocation>, ResourceKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ResourceKey<T> create(ResourceKey<?> registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(List.of(registry.location, location), k -> new ResourceKey<>(location));
    }

    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) {
        return create(new ResourceKey<>(new ResourceLocation("root")), location);
    }

    public ResourceLocation location() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
