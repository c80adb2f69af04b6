package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft's Items. */
public final class Items {
    public static final Item BOW = register("bow");
    public static final Item TRIDENT = register("trident");
    public static final Item FISHING_ROD = register("fishing_rod");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item);
        return item;
    }
}
