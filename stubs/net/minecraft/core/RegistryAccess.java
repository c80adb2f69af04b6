package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/** Stand-in for Minecraft's RegistryAccess: enchantments read from data/<namespace>/enchantment/<path>.json. */
public class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, RegistryAccess::readEnchantment);

    /**
     * Ignores key and returns the enchantment registry; Minecraft returns the registry for key and
     * throws if it is missing.
     */
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) enchantments;
    }

    private static Enchantment readEnchantment(Identifier id) {
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/enchantment/" + id.path() + ".json")) {
            return in == null ? null : new Enchantment(new String(in.readAllBytes()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
