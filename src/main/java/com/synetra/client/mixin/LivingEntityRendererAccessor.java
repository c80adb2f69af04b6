/*
 * Exposes the living-entity renderer's private item model resolver so a mixin can re-resolve a
 * hand's item state after changing its stack.
 */
package com.synetra.client.mixin;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor {
    @Accessor("itemModelResolver")
    ItemModelResolver dagger$getItemModelResolver();
}
