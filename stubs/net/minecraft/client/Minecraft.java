package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's client: its player, hand renderer and last overlay message. */
public class Minecraft {
    public LocalPlayer player;
    public Component overlayMessage;
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(this);
}
