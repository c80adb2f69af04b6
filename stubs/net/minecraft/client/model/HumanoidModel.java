package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/** Stand-in for Minecraft's HumanoidModel. */
public class HumanoidModel<T extends HumanoidRenderState> {
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();

    /**
     * Only zeroes both arms here; Minecraft's setupAnim poses the whole body.
     */
    public void setupAnim(T renderState) {
        rightArm.xRot = rightArm.yRot = rightArm.zRot = 0.0F;
        leftArm.xRot = leftArm.yRot = leftArm.zRot = 0.0F;
    }
}
