package net.minecraft.world.item.enchantment;

/** Stand-in for Minecraft's Enchantment. */
public record Enchantment(String definition) {
}
