package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** Stand-in for NeoForge's DeferredItem: resolves once the item registry holds it. */
public class DeferredItem<T extends Item> implements Supplier<T> {
    private final Identifier id;

    DeferredItem(Identifier id) {
        this.id = id;
    }

    public T get() {
        T item = (T) BuiltInRegistries.ITEM.getValue(id);
        if (item == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return item;
    }
}
