package net.minecraft.util;

/** Stand-in for Minecraft's Mth. */
public final class Mth {
    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /**
     * Exact here; Minecraft's uses a lookup table.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }
}
