package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's AbstractClientPlayer. */
public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level) {
        super(level);
    }
}
