package net.minecraft.core.component;

import net.minecraft.world.item.component.SwingAnimation;

/** Stand-in for Minecraft's DataComponents. */
public final class DataComponents {
    public static final DataComponentType<SwingAnimation> ATTACK_ANIMATION = new DataComponentType<>();
}
