/*
 * After the avatar renderer fills a render state, this mixin copies the main-hand stack into the
 * off-hand slot when dual daggers are in use. It then re-resolves that hand's item model through
 * the renderer's resolver, reached via LivingEntityRendererAccessor, so the off hand draws the
 * same dagger.
 */
package com.synetra.client.mixin;

import com.synetra.util.DaggerUtil;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin<AvatarlikeEntity extends Avatar> {

    /**
     * Injecting at TAIL lets these writes overwrite the off-hand values the vanilla method stored
     * earlier in the same call.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void dagger$copyMainHandToOffhand(AvatarlikeEntity avatar, AvatarRenderState renderState, float partialTick, CallbackInfo ci) {
        if (!DaggerUtil.isUsingDualDaggers(avatar)) {
            return;
        }

        ItemStack mainHandStack = avatar.getMainHandItem();
        // The off hand is the side opposite the main arm: a right-handed avatar gets the copy on
        // the left, and a left-handed one on the right. Each stack is paired with the matching
        // third-person display context.
        if (avatar.getMainArm() == HumanoidArm.RIGHT) {
            renderState.leftHandItemStack = mainHandStack;
            ((LivingEntityRendererAccessor) this).dagger$getItemModelResolver()
                    .updateForLiving(renderState.leftHandItemState, mainHandStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, avatar);
        } else {
            renderState.rightHandItemStack = mainHandStack;
            ((LivingEntityRendererAccessor) this).dagger$getItemModelResolver()
                    .updateForLiving(renderState.rightHandItemState, mainHandStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, avatar);
        }
    }
}
