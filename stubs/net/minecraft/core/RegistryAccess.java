package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/** Stand-in for Minecraft's RegistryAccess: the data-driven enchantment registry, each entry read from data/&lt;namespace&gt;/enchantment/&lt;path&gt;.json on the class path. */
public class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, RegistryAccess::readEnchantment);

    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        if (!key.equals(Registries.ENCHANTMENT)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<T>) enchantments;
    }

    private static Enchantment readEnchantment(Identifier id) {
        String path = "data/" + id.namespace() + "/enchantment/" + id.path() + ".json";
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : new Enchantment(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
