package net.minecraft.client.renderer.entity.state;

/** Stand-in for Minecraft's AvatarRenderState. */
public class AvatarRenderState extends HumanoidRenderState {
}
