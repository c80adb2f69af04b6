package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LivingEntity. */
public class LivingEntity extends Entity {
    public float health = 20.0F;
    public boolean fallFlying;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public boolean swinging;
    public InteractionHand swingingArm;
    public int swingTime;
    private final ItemStack[] handItems = {ItemStack.EMPTY, ItemStack.EMPTY};

    public LivingEntity(Level level) {
        super(level);
    }

    public void swing(InteractionHand hand) {
        swinging = true;
        swingingArm = hand;
        swingTime = 0;
    }

    public float getAttackAnim(float partialTick) {
        return swinging ? (swingTime + partialTick) / 6.0F : 0.0F;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return handItems[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        handItems[hand.ordinal()] = stack;
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public boolean isFallFlying() {
        return fallFlying;
    }
}
