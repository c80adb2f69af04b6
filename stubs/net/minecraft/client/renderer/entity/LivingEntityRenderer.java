package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.item.ItemModelResolver;

/** Stand-in for Minecraft's LivingEntityRenderer. */
public class LivingEntityRenderer {
    protected final ItemModelResolver itemModelResolver = new ItemModelResolver();
}
