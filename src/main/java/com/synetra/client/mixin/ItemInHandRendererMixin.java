/*
 * Reworks first-person hand rendering when DaggerUtil.isUsingDualDaggers reports dual daggers: an
 * empty off hand is drawn holding the main-hand item, both arms use one shared thrust instead of
 * the swing or spear stab, and equip progress is forced to zero. Two per-hand residual fields keep
 * the last attack progress of a hand that was swinging, so it can finish its motion while the
 * other hand swings. The tick hook decays or clears these residuals, and the submitArmWithItem
 * hooks write and read them on each frame. Cases without dual daggers fall back to the spear
 * animation call or to dagger$applyVanillaSwingArm.
 */
package com.synetra.client.mixin;

import com.synetra.mixin.LivingEntityAccessor;
import com.synetra.util.DaggerUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.effects.SpearAnimations;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {

    /**
     * Last nonzero attack progress the main hand had while it was the active swinging hand;
     * rendered for that hand while it is inactive and lowered in tick.
     */
    @Unique
    private float dagger$mainResidualProgress;
    /**
     * Off-hand counterpart of the main-hand residual, written and read the same way.
     */
    @Unique
    private float dagger$offResidualProgress;

    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * Runs at the start of tick. Without dual daggers both residuals are reset, so an old value
     * cannot reappear in a later dagger pose. Otherwise each drops by 0.34 per tick and is clamped
     * at zero, so a residual of 0.8 goes to 0.46, then 0.12, then 0.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void dagger$decayResidualSwingAnimations(final CallbackInfo ci) {
        final AbstractClientPlayer player = this.minecraft.player;
        if (!this.dagger$shouldRenderDualDaggers(player)) {
            this.dagger$mainResidualProgress = 0.0f;
            this.dagger$offResidualProgress = 0.0f;
            return;
        }

        this.dagger$mainResidualProgress = Math.max(0.0f, this.dagger$mainResidualProgress - 0.34f);
        this.dagger$offResidualProgress = Math.max(0.0f, this.dagger$offResidualProgress - 0.34f);
    }

    /**
     * Rewrites the first ItemStack argument of submitArmWithItem before the method runs. This
     * happens only for the off hand, only when that stack is empty, and only with dual daggers;
     * the main-hand item is then used so both arms draw a dagger. A non-empty off-hand item is
     * never replaced.
     */
    @ModifyVariable(method = "submitArmWithItem(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private ItemStack dagger$showMirrorDagger(
            final ItemStack originalStack,
            final AbstractClientPlayer player,
            final float partialTick,
            final float pitch,
            final InteractionHand hand) {
        if (hand != InteractionHand.OFF_HAND) {
            return originalStack;
        }

        if (!originalStack.isEmpty() || !this.dagger$shouldRenderDualDaggers(player)) {
            return originalStack;
        }

        return player.getMainHandItem();
    }

    /**
     * Rewrites the third float argument (ordinal 2), bound here as attackProgress, but only for
     * dual daggers with a dagger-pair stack. The active swinging hand with progress above zero
     * keeps its value and stores it as that hand's residual. Any other hand, including an active
     * one at zero progress, renders its stored residual instead. Example: the main hand reaches
     * 0.8 and then the off hand starts swinging, so the main hand renders 0.8, 0.46, 0.12 and 0 as
     * tick decays it.
     */
    @ModifyVariable(method = "submitArmWithItem(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V", at = @At("HEAD"), argsOnly = true, ordinal = 2)
    private float dagger$freezeInactiveHandAttackProgress(
            final float attackProgress,
            final AbstractClientPlayer player,
            final float partialTick,
            final float pitch,
            final InteractionHand hand,
            final float swingProgress,
            final ItemStack stack) {
        if (!this.dagger$shouldRenderDualDaggers(player) || !DaggerUtil.isDaggerPair(stack)) {
            return attackProgress;
        }

        final InteractionHand activeHand = this.dagger$getActiveSwingHand(player);
        if (hand == activeHand && attackProgress > 0.0f) {
            if (hand == InteractionHand.MAIN_HAND) {
                this.dagger$mainResidualProgress = attackProgress;
            } else {
                this.dagger$offResidualProgress = attackProgress;
            }
            return attackProgress;
        }

        return hand == InteractionHand.MAIN_HAND ? this.dagger$mainResidualProgress : this.dagger$offResidualProgress;
    }

    /**
     * Forces the fourth float argument (ordinal 3) to 0 for dual daggers holding a dagger pair, so
     * both arms render with no equip progress. Other items keep the original value.
     */
    @ModifyVariable(method = "submitArmWithItem(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V", at = @At("HEAD"), argsOnly = true, ordinal = 3)
    private float dagger$freezeInactiveHandEquipProgress(
            final float equipProgress,
            final AbstractClientPlayer player,
            final float partialTick,
            final float pitch,
            final InteractionHand hand,
            final float attackProgress,
            final ItemStack stack) {
        if (!this.dagger$shouldRenderDualDaggers(player) || !DaggerUtil.isDaggerPair(stack)) {
            return equipProgress;
        }

        return 0.0f;
    }

    /**
     * While dual daggers are active, tick reads the main-hand item wherever it asked for the
     * off-hand item. Its off-hand state then follows the mirrored dagger that
     * dagger$showMirrorDagger draws, not the empty real off hand.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getOffhandItem()Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack dagger$mirrorOffhandItemForTick(final LocalPlayer player) {
        return this.dagger$shouldRenderDualDaggers(player) ? player.getMainHandItem() : player.getOffhandItem();
    }

    /**
     * Replaces the swingArm call. A dagger pair under dual daggers gets the shared thrust, and
     * every other case gets dagger$applyVanillaSwingArm with the same arguments, because a
     * redirect must perform the replaced behaviour itself.
     */
    @Redirect(method = "submitArmWithItem(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;swingArm(FLcom/mojang/blaze3d/vertex/PoseStack;ILnet/minecraft/world/entity/HumanoidArm;)V"))
    private void dagger$replaceVanillaSwingForDaggers(
            final ItemInHandRenderer renderer,
            final float attackProgress,
            final PoseStack poseStack,
            final int armSign,
            final HumanoidArm humanoidArm,
            final AbstractClientPlayer player,
            final float partialTick,
            final float pitch,
            final InteractionHand hand,
            final float swingProgress,
            final ItemStack stack) {
        if (!this.dagger$shouldRenderDualDaggers(player) || !DaggerUtil.isDaggerPair(stack)) {
            this.dagger$applyVanillaSwingArm(attackProgress, poseStack, armSign, humanoidArm);
            return;
        }

        this.dagger$applyUnifiedDaggerAttack(attackProgress, poseStack, armSign);
    }

    /**
     * Replaces the spear first-person attack call. Cases other than dual daggers still call
     * SpearAnimations.firstPersonAttack with the original arguments, so only dagger pairs lose the
     * stab.
     */
    @Redirect(method = "submitArmWithItem(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/effects/SpearAnimations;firstPersonAttack(FLcom/mojang/blaze3d/vertex/PoseStack;ILnet/minecraft/world/entity/HumanoidArm;)V"))
    private void dagger$replaceStabForDaggers(
            final float attackProgress,
            final PoseStack poseStack,
            final int armSign,
            final HumanoidArm humanoidArm,
            final AbstractClientPlayer player,
            final float partialTick,
            final float pitch,
            final InteractionHand hand,
            final float swingProgress,
            final ItemStack stack) {
        if (!this.dagger$shouldRenderDualDaggers(player) || !DaggerUtil.isDaggerPair(stack)) {
            SpearAnimations.firstPersonAttack(attackProgress, poseStack, armSign, humanoidArm);
            return;
        }

        this.dagger$applyUnifiedDaggerAttack(attackProgress, poseStack, armSign);
    }

    /**
     * eased = sin(√p·π) peaks at p = 0.25, and forward = sin(p·π) peaks at p = 0.5. Both are 0 at
     * p = 0 and p = 1, so the pose returns to rest. At p = 0.5, forward is 1 and eased ≈ 0.80: the
     * item moves 0.72 along negative z, pitches −90°, and shifts and yaws slightly, mirrored by
     * armSign.
     */
    private static void dagger$applyUnifiedDaggerAttack(final float attackProgress, final PoseStack poseStack, final int armSign) {
        final float eased = Mth.sin(Mth.sqrt(attackProgress) * (float) Math.PI);
        final float forward = Mth.sin(attackProgress * (float) Math.PI);

        poseStack.translate(armSign * -0.03f * eased, 0.04f * eased, -0.72f * forward);
        poseStack.mulPose(Axis.XP.rotationDegrees(-90.0f * forward));
        poseStack.mulPose(Axis.YP.rotationDegrees(armSign * 6.0f * eased));
    }

    /**
     * At p = 0.25, √p is 0.5, so x = −0.4 (scaled by armSign), y = 0.2·sin(π) = 0 and z =
     * −0.2·sin(π/4) ≈ −0.14. The arm rotations are applied after this translation.
     */
    private static void dagger$applyVanillaSwingArm(final float attackProgress, final PoseStack poseStack, final int armSign, final HumanoidArm humanoidArm) {
        final float xOffset = -0.4f * Mth.sin(Mth.sqrt(attackProgress) * (float) Math.PI);
        final float yOffset = 0.2f * Mth.sin(Mth.sqrt(attackProgress) * (float) (Math.PI * 2.0));
        final float zOffset = -0.2f * Mth.sin(attackProgress * (float) Math.PI);

        poseStack.translate(armSign * xOffset, yOffset, zOffset);
        dagger$applyVanillaArmAttackTransform(poseStack, humanoidArm, attackProgress);
    }

    /**
     * Takes its sign from humanoidArm (right 1, left −1), not from the caller's armSign. The first
     * yaw of 45° eases by up to 20° through sin(p²·π), and roll and pitch follow sin(√p·π). At p =
     * 0 the final −45° yaw cancels the first yaw, so no rotation remains.
     */
    private static void dagger$applyVanillaArmAttackTransform(final PoseStack poseStack, final HumanoidArm humanoidArm, final float attackProgress) {
        final int armSign = humanoidArm == HumanoidArm.RIGHT ? 1 : -1;
        final float sinSquared = Mth.sin(attackProgress * attackProgress * (float) Math.PI);
        poseStack.mulPose(Axis.YP.rotationDegrees(armSign * (45.0f + sinSquared * -20.0f)));

        final float sqrtSin = Mth.sin(Mth.sqrt(attackProgress) * (float) Math.PI);
        poseStack.mulPose(Axis.ZP.rotationDegrees(armSign * sqrtSin * -20.0f));
        poseStack.mulPose(Axis.XP.rotationDegrees(sqrtSin * -80.0f));
        poseStack.mulPose(Axis.YP.rotationDegrees(armSign * -45.0f));
    }

    /**
     * Reads the entity's swinging flag and arm through LivingEntityAccessor. Falls back to
     * MAIN_HAND when the flag is false or the player does not implement the accessor.
     */
    @Unique
    private static InteractionHand dagger$getActiveSwingHand(final AbstractClientPlayer player) {
        if (player instanceof LivingEntityAccessor accessor && accessor.dagger$isSwinging()) {
            return accessor.dagger$getSwingingArm();
        }

        return InteractionHand.MAIN_HAND;
    }

    /**
     * Single dual-dagger test used by every hook in this class.
     */
    @Unique
    private boolean dagger$shouldRenderDualDaggers(final AbstractClientPlayer player) {
        return DaggerUtil.isUsingDualDaggers(player);
    }
}
