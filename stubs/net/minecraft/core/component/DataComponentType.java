package net.minecraft.core.component;

/** Stand-in for Minecraft's DataComponentType: the key of a typed item component. */
public final class DataComponentType<T> {
}
