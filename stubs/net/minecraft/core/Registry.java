package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's Registry: entries by identifier, in registration order. A data-driven registry reads an entry from its source on first lookup; the source answers null when there is no such entry. */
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
        entries.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
    }

    public T getValue(Identifier id) {
        Holder.Reference<T> reference = entries.get(id);
        return reference == null ? null : reference.value();
    }

    public Identifier getKey(T value) {
        return entries.values().stream().filter(reference -> reference.value() == value)
                .map(reference -> reference.key().location()).findFirst().orElse(null);
    }

    public Set<Identifier> keySet() {
        return entries.keySet();
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
        if (source != null && !entries.containsKey(entryKey.location())) {
            T value = source.apply(entryKey.location());
            if (value != null) {
                register(entryKey.location(), value);
            }
        }
        Holder.Reference<T> reference = entries.get(entryKey.location());
        if (reference == null) {
            throw new IllegalStateException("Missing key in " + key + ": " + entryKey);
        }
        return reference;
    }
}
