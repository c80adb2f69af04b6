package net.minecraft.world.item.component;

import net.minecraft.world.item.SwingAnimationType;

/** Stand-in for Minecraft's SwingAnimation component. */
public record SwingAnimation(SwingAnimationType type, int duration) {
}
