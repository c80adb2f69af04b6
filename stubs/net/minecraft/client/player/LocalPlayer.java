package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LocalPlayer. */
public class LocalPlayer extends AbstractClientPlayer {
    protected final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, Level level) {
        super(level);
        this.minecraft = minecraft;
    }

    /**
     * Empty here; Minecraft's LocalPlayer tick runs the full client player update.
     */
    public void tick() {
    }

    public void swing(InteractionHand hand) {
        super.swing(hand);
    }

    public void sendOverlayMessage(Component message) {
        minecraft.overlayMessage = message;
    }
}
