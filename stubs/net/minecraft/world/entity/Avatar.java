package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Avatar. */
public class Avatar extends LivingEntity {
    public Avatar(Level level) {
        super(level);
    }
}
