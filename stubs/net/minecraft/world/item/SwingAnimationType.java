package net.minecraft.world.item;

/** Stand-in for Minecraft's SwingAnimationType. */
public enum SwingAnimationType {
    NONE,
    WHACK,
    STAB
}
