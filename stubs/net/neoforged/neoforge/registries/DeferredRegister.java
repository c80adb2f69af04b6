package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/** Stand-in for NeoForge's DeferredRegister. */
public class DeferredRegister<T> {
    private final Registry<T> registry;
    protected final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static Items createItems(String modid) {
        return new Items(modid);
    }

    public void register(IEventBus bus) {
        bus.addListener(this::addEntries);
    }

    protected <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<? extends T> factory) {
        entries.put(holder, factory);
        return holder;
    }

    private void addEntries(RegisterEvent event) {
        entries.forEach((holder, factory) -> event.register(registry.key(), holder.getId(), factory::get));
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(BuiltInRegistries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return add(new DeferredItem<>(Identifier.fromNamespaceAndPath(namespace, name)), () -> factory.apply(new Item.Properties()));
        }
    }
}
