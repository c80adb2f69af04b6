package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's SubmitNodeCollector: takes each item submitted for drawing. */
@FunctionalInterface
public interface SubmitNodeCollector {
    void submitItem(PoseStack poseStack, ItemStack stack, int light);
}
