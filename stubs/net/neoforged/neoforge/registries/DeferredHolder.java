package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

/** Stand-in for NeoForge's DeferredHolder. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final Identifier id;

    protected DeferredHolder(Registry<R> registry, Identifier id) {
        this.registry = registry;
        this.id = id;
    }

    public Identifier getId() {
        return id;
    }

    @Override
    public T get() {
        R value = registry.getValue(id);
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return (T) value;
    }
}
