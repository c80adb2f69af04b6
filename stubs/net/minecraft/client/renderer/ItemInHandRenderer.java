package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.effects.SpearAnimations;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.component.SwingAnimation;

/** Stand-in for Minecraft's first-person hand renderer: a new item is lowered for a tick. */
public class ItemInHandRenderer {
    private final Minecraft minecraft;
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private ItemStack offHandItem = ItemStack.EMPTY;
    private float mainHandEquip;
    private float offHandEquip;

    public ItemInHandRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void tick() {
        LocalPlayer player = this.minecraft.player;
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        // Equip progress jumps between 0 and 1 by stack identity here; Minecraft eases hand height
        // by at most 0.4 a tick.
        this.mainHandEquip = mainHand == this.mainHandItem ? 0.0F : 1.0F;
        this.offHandEquip = offHand == this.offHandItem ? 0.0F : 1.0F;
        this.mainHandItem = mainHand;
        this.offHandItem = offHand;
    }

    public void renderHandsWithItems(float partialTick, PoseStack poseStack, SubmitNodeCollector collector, LocalPlayer player, int light) {
        float attack = player.getAttackAnim(partialTick);
        boolean offSwings = player.swingingArm == InteractionHand.OFF_HAND;
        this.submitArmWithItem(player, partialTick, player.xRot, InteractionHand.MAIN_HAND, offSwings ? 0.0F : attack,
                this.mainHandItem, this.mainHandEquip, poseStack, collector, light);
        this.submitArmWithItem(player, partialTick, player.xRot, InteractionHand.OFF_HAND, offSwings ? attack : 0.0F,
                this.offHandItem, this.offHandEquip, poseStack, collector, light);
    }

    private void submitArmWithItem(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float attackProgress,
            ItemStack stack, float equipProgress, PoseStack poseStack, SubmitNodeCollector collector, int light) {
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
        if (!stack.isEmpty()) {
            collector.submitItem(poseStack, stack, light);
        }
        poseStack.popPose();
    }

    private void swingArm(float attackProgress, PoseStack poseStack, int armSign, HumanoidArm arm) {
        // A straight slide with no rotation here; Minecraft's arm swing follows sine curves of the
        // progress and rotates the item.
        poseStack.translate(armSign * -0.4F * attackProgress, 0.0F, -0.2F * attackProgress);
    }
}
