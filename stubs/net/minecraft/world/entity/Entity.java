package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Entity. */
public class Entity {
    private final Level level;
    public float xRot;
    public float yRot;
    public boolean wasTouchingWater;
    public boolean needsSync;
    public boolean syncVelocity;
    private Vec3 deltaMovement = Vec3.ZERO;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void addDeltaMovement(Vec3 movement) {
        deltaMovement = deltaMovement.add(movement);
    }
}
