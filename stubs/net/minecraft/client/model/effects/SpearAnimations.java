package net.minecraft.client.model.effects;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for Minecraft's SpearAnimations. */
public final class SpearAnimations {
    public static void firstPersonAttack(float attackProgress, PoseStack poseStack, int armSign, HumanoidArm arm) {
        poseStack.translate(0.0F, 0.0F, -0.5F * Mth.sin(attackProgress * (float) Math.PI));
    }
}
