package net.minecraft.client.renderer.item;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's ItemStackRenderState. */
public class ItemStackRenderState {
    public ItemStack stack = ItemStack.EMPTY;
}
