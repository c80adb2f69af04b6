package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's ItemModelResolver. */
public class ItemModelResolver {
    /**
     * Only stores the stack; Minecraft resolves the item model.
     */
    public void updateForLiving(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext displayContext, LivingEntity entity) {
        renderState.stack = stack;
    }
}
