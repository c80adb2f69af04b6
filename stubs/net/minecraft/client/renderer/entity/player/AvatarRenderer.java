package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;

/** Stand-in for Minecraft's AvatarRenderer. */
public class AvatarRenderer extends LivingEntityRenderer {
    /**
     * Fills only the hand items here; Minecraft also extracts pose, skin and animation state.
     */
    public void extractRenderState(Avatar avatar, AvatarRenderState renderState, float partialTick) {
        boolean rightMain = avatar.getMainArm() == HumanoidArm.RIGHT;
        renderState.rightHandItemStack = rightMain ? avatar.getMainHandItem() : avatar.getOffhandItem();
        renderState.leftHandItemStack = rightMain ? avatar.getOffhandItem() : avatar.getMainHandItem();
        itemModelResolver.updateForLiving(renderState.rightHandItemState, renderState.rightHandItemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, avatar);
        itemModelResolver.updateForLiving(renderState.leftHandItemState, renderState.leftHandItemStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, avatar);
    }
}
