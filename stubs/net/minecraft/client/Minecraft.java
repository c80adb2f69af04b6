package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's client: the local player, the first-person hand renderer, the overlay message last shown, and the client tick. */
public class Minecraft {
    public LocalPlayer player;
    public Component overlayMessage;
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(this);

    public void tick() {
        itemInHandRenderer.tick();
        player.tick();
    }
}
