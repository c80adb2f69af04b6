package net.minecraft.client.model.geom;

/** Stand-in for Minecraft's ModelPart. */
public class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;
}
