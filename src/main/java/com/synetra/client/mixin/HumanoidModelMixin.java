/*
 * Tilts both arms forward into a mirrored dual-wield pose after the vanilla humanoid animation
 * runs, but only when both render-state hands hold a dagger pair. For avatars, AvatarRendererMixin
 * fills the off hand with the main-hand dagger, which is what lets this check pass.
 */
package com.synetra.client.mixin;

import com.synetra.util.DaggerUtil;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin<T extends HumanoidRenderState> {
    @Shadow
    @Final
    public ModelPart rightArm;

    @Shadow
    @Final
    public ModelPart leftArm;

    @Inject(method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/HumanoidRenderState;)V", at = @At("TAIL"))
    private void dagger$poseDualDaggers(T renderState, CallbackInfo ci) {
        // If either hand lacks a dagger pair, the vanilla pose is left as is.
        if (!DaggerUtil.isDaggerPair(renderState.rightHandItemStack) || !DaggerUtil.isDaggerPair(renderState.leftHandItemStack)) {
            return;
        }

        // Targets are in radians; -1.15 raises the arms forward, while yaw and roll are applied
        // with opposite signs per arm so the pose is mirrored.
        float armPitch = -1.15F;
        float armYaw = 0.22F;
        float armRoll = 0.08F;

        // Each lerp moves 55% of the way from the vanilla angle toward the target, keeping some of
        // the walk or swing motion. For example, an xRot of 0 becomes 0.55 × -1.15 = -0.6325.
        this.rightArm.xRot = Mth.lerp(0.55F, this.rightArm.xRot, armPitch);
        this.leftArm.xRot = Mth.lerp(0.55F, this.leftArm.xRot, armPitch);

        this.rightArm.yRot = Mth.lerp(0.55F, this.rightArm.yRot, -armYaw);
        this.leftArm.yRot = Mth.lerp(0.55F, this.leftArm.yRot, armYaw);

        this.rightArm.zRot = Mth.lerp(0.55F, this.rightArm.zRot, armRoll);
        this.leftArm.zRot = Mth.lerp(0.55F, this.leftArm.zRot, -armRoll);
    }
}
