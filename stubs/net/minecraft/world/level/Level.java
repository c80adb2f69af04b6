package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

/** Stand-in for Minecraft's Level. */
public class Level {
    private final boolean clientSide;
    private final RegistryAccess registryAccess = new RegistryAccess();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
