package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's Registry; a data-driven one reads each entry from its source on first lookup. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<Identifier, T> source;
    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<Identifier, T> source) {
        this.key = key;
        this.source = source;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public void register(Identifier id, T value) {
        entries.put(id, new Holder.Reference<>(value));
    }

    public T getValue(Identifier id) {
        return entries.containsKey(id) ? entries.get(id).value() : null;
    }

    public Identifier getKey(T value) {
        return entries.keySet().stream().filter(id -> getValue(id) == value).findFirst().orElse(null);
    }

    public Set<Identifier> keySet() {
        return entries.keySet();
    }

    /**
     * Minecraft fills data-driven registries when data packs load, not at lookup time as here.
     */
    public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
        Identifier id = entryKey.location();
        T value = source != null && !entries.containsKey(id) ? source.apply(id) : null;
        if (value != null) {
            register(id, value);
        }
        if (!entries.containsKey(id)) {
            throw new IllegalStateException("Missing key in " + key + ": " + entryKey);
        }
        return entries.get(id);
    }
}
