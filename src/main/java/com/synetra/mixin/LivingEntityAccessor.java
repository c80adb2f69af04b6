/*
 * Mixin accessor that exposes LivingEntity's swinging flag, swinging arm and swing time as getters
 * and setters. The hand renderer reads the flag and the arm to decide which hand is currently
 * swinging.
 */
package com.synetra.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {

    @Accessor("swinging")
    boolean dagger$isSwinging();

    @Accessor("swinging")
    void dagger$setSwinging(boolean swinging);

    @Accessor("swingingArm")
    InteractionHand dagger$getSwingingArm();

    @Accessor("swingingArm")
    void dagger$setSwingingArm(InteractionHand swingingArm);

    @Accessor("swingTime")
    int dagger$getSwingTime();

    @Accessor("swingTime")
    void dagger$setSwingTime(int swingTime);
}
