/*
 * Declares only the registry key for the mod's push enchantment; the enchantment itself is looked
 * up by this key elsewhere, and the private constructor keeps the class from being instantiated.
 */
package com.synetra.enchantment;

import com.synetra.Daggers;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ModEnchantments {
    public static final ResourceKey<Enchantment> PUSH = ResourceKey.create(
            Registries.ENCHANTMENT,
            Identifier.fromNamespaceAndPath(Daggers.MOD_ID, "push")
    );

    private ModEnchantments() {
    }
}
