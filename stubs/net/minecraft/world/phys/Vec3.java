package net.minecraft.world.phys;

/** Stand-in for Minecraft's Vec3. */
public record Vec3(double x, double y, double z) {
    public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);

    public Vec3 add(Vec3 other) {
        return new Vec3(x + other.x, y + other.y, z + other.z);
    }

    public Vec3 multiply(double factorX, double factorY, double factorZ) {
        return new Vec3(x * factorX, y * factorY, z * factorZ);
    }

    public Vec3 scale(double factor) {
        return multiply(factor, factor, factor);
    }

    public Vec3 normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-5D ? ZERO : scale(1.0D / length);
    }
}
