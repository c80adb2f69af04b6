package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.effects.SpearAnimations;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.component.SwingAnimation;

/** Stand-in for Minecraft's first-person hand renderer. Each tick takes both hands' items; a new item starts lowered and rises 0.4 a tick. Each frame submits both hands' items, the swinging hand with the attack progress, an item with the STAB animation through SpearAnimations. */
public class ItemInHandRenderer {
    private final Minecraft minecraft;
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private ItemStack offHandItem = ItemStack.EMPTY;
    private float mainHandHeight;
    private float offHandHeight;

    public ItemInHandRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void tick() {
        LocalPlayer player = this.minecraft.player;
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        this.mainHandHeight = mainHand == this.mainHandItem ? Math.min(1.0F, this.mainHandHeight + 0.4F) : 0.0F;
        this.offHandHeight = offHand == this.offHandItem ? Math.min(1.0F, this.offHandHeight + 0.4F) : 0.0F;
        this.mainHandItem = mainHand;
        this.offHandItem = offHand;
    }

    public void renderHandsWithItems(float partialTick, PoseStack poseStack, SubmitNodeCollector collector, LocalPlayer player, int light) {
        float attackAnim = player.getAttackAnim(partialTick);
        InteractionHand swingingHand = player.swingingArm == null ? InteractionHand.MAIN_HAND : player.swingingArm;
        this.submitArmWithItem(player, partialTick, player.xRot, InteractionHand.MAIN_HAND,
                swingingHand == InteractionHand.MAIN_HAND ? attackAnim : 0.0F, this.mainHandItem, 1.0F - this.mainHandHeight, poseStack, collector, light);
        this.submitArmWithItem(player, partialTick, player.xRot, InteractionHand.OFF_HAND,
                swingingHand == InteractionHand.OFF_HAND ? attackAnim : 0.0F, this.offHandItem, 1.0F - this.offHandHeight, poseStack, collector, light);
    }

    private void submitArmWithItem(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float attackProgress,
            ItemStack stack, float equipProgress, PoseStack poseStack, SubmitNodeCollector collector, int light) {
        if (stack.isEmpty()) {
            return;
        }
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
        int armSign = arm == HumanoidArm.RIGHT ? 1 : -1;
        poseStack.pushPose();
        poseStack.translate(armSign * 0.56F, -0.52F - 0.6F * equipProgress, -0.72F);
        SwingAnimation animation = stack.get(DataComponents.ATTACK_ANIMATION);
        if (animation != null && animation.type() == SwingAnimationType.STAB) {
            SpearAnimations.firstPersonAttack(attackProgress, poseStack, armSign, arm);
        } else {
            this.swingArm(attackProgress, poseStack, armSign, arm);
        }
        collector.submitItem(poseStack, stack,
                arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, light);
        poseStack.popPose();
    }

    private void swingArm(float attackProgress, PoseStack poseStack, int armSign, HumanoidArm arm) {
        poseStack.translate(armSign * -0.4F * attackProgress, 0.0F, -0.2F * attackProgress);
    }
}
