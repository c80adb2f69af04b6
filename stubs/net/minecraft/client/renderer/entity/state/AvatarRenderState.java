package net.minecraft.client.renderer.entity.state;

/** Stand-in for Minecraft's AvatarRenderState: a player-like entity's render state. */
public class AvatarRenderState extends HumanoidRenderState {
}
