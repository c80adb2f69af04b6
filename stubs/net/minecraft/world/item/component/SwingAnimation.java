package net.minecraft.world.item.component;

import net.minecraft.world.item.SwingAnimationType;

/** Stand-in for Minecraft's SwingAnimation component: the swing type and its value. */
public record SwingAnimation(SwingAnimationType type, int duration) {
}
