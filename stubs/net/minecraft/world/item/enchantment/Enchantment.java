package net.minecraft.world.item.enchantment;

/** Stand-in for Minecraft's Enchantment: a data-driven definition, kept as the JSON it was read from. */
public record Enchantment(String definition) {
}
