package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Stand-in for NeoForge's mod loading: builds the @Mod class on a real bus, then posts its events. */
public final class ModLoader {
    private static final Map<ResourceKey<CreativeModeTab>, List<Item>> VANILLA_TABS = Map.of(
            CreativeModeTabs.COMBAT, List.of(Items.BOW, Items.TRIDENT),
            CreativeModeTabs.TOOLS_AND_UTILITIES, List.of(Items.FISHING_ROD));
    public static final Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> TABS = new LinkedHashMap<>();

    public static void loadMod(Class<?> modClass) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        VANILLA_TABS.forEach((tabKey, items) -> TABS.put(tabKey, modBus.post(
                new BuildCreativeModeTabContentsEvent(tabKey, items))));
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        loadMod(Class.forName(args[0], true, ModLoader.class.getClassLoader()));
        BuiltInRegistries.ITEM.keySet().forEach(id -> System.out.println("registered " + id + ", durability "
                + BuiltInRegistries.ITEM.getValue(id).getDefaultInstance().getMaxDamage()));
        TABS.forEach((tabKey, tab) -> System.out.println(tabKey.location() + " tab: "
                + tab.getParentEntries().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList()));
    }
}
