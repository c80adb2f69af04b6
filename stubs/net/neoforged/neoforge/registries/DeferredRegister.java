package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/** Stand-in for NeoForge's DeferredRegister: registers its items on the item RegisterEvent. */
public class DeferredRegister {
    final String namespace;
    final Map<Identifier, Supplier<Item>> entries = new LinkedHashMap<>();

    DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static Items createItems(String modid) {
        return new Items(modid);
    }

    public void register(IEventBus bus) {
        bus.addListener(this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        entries.forEach((id, factory) -> event.register(Registries.ITEM, id, factory));
    }

    public static class Items extends DeferredRegister {
        Items(String namespace) {
            super(namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
            entries.put(id, () -> factory.apply(new Item.Properties()));
            return new DeferredItem<>(id);
        }
    }
}
