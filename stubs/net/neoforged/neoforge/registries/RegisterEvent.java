/*
 * Registers the supplied value into the wrapped registry only when the given key matches that
 * registry's key.
 */
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's RegisterEvent. */
public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Identifier id, Supplier<T> value) {
        if (registryKey == registry.key()) {
            ((Registry<T>) registry).register(id, value.get());
        }
    }
}
