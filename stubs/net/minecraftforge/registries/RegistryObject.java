// Stand-in for Forge's RegistryObject: a registry entry that exists once registration has run.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;

public class RegistryObject<T> {
    private final ResourceKey<T> key;
    T value;

    RegistryObject(ResourceKey<T> key) {
        this.key = key;
    }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + key.location());
        return value;
    }

    public ResourceKey<T> getKey() {
        return key;
    }
}
