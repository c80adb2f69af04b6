/*
 * Sorts a living entity's hands by what they hold. With a dagger in the main hand, an empty
 * offhand counts as dual daggers and anything in the offhand counts as blocked. With no dagger in
 * the main hand, both checks are false. applyPushEnchantment acts only in the dual state, and not
 * while gliding or in water. It reads the push level from the main-hand stack through the
 * enchantment registry and adds horizontal velocity along the look direction.
 */
package com.synetra.util;

import com.synetra.enchantment.ModEnchantments;
import com.synetra.item.DaggerItem;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

/**
 * Shared helper methods for dagger item state, blocking and push movement.
 */
public final class DaggerUtil {
    private DaggerUtil() {
    }

    public static boolean isDaggerPair(ItemStack stack) {
        return stack.getItem() instanceof DaggerItem;
    }

    public static boolean isDaggerBlockedByOffhand(LivingEntity livingEntity) {
        return isDaggerPair(livingEntity.getMainHandItem())
                && !livingEntity.getOffhandItem().isEmpty();
    }

    public static boolean isUsingDualDaggers(LivingEntity livingEntity) {
        return isDaggerPair(livingEntity.getMainHandItem())
                && livingEntity.getOffhandItem().isEmpty();
    }

    /**
     * Pushes the player forward along the horizontal look direction, scaled by
     * the push enchantment level on the main-hand dagger.
     */
    public static void applyPushEnchantment(Player player) {
        if (!isUsingDualDaggers(player) || player.isFallFlying() || player.isInWater()) {
            return;
        }

        // Both lookups throw if the enchantment registry or the push entry is absent.
        Holder.Reference<Enchantment> pushEnchantment = player.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(ModEnchantments.PUSH);

        int level = EnchantmentHelper.getItemEnchantmentLevel(pushEnchantment, player.getMainHandItem());
        if (level <= 0) {
            return;
        }

        // Zeroing y keeps the push flat, and normalizing gives it length one whatever the pitch,
        // so strength alone sets the speed.
        Vec3 forward = player.getLookAngle().multiply(1.0D, 0.0D, 1.0D).normalize();
        // Level 1 gives 0.10, level 2 gives 0.15 and level 3 gives 0.20.
        double strength = 0.10D + 0.05D * (level - 1);
        player.addDeltaMovement(forward.scale(strength));

        // Only the server side sets the sync flags; on the client just the local velocity changes.
        if (!player.level().isClientSide()) {
            player.needsSync = true;
            player.syncVelocity = true;
        }

        player.applyPostImpulseGraceTime(10);
    }
}
