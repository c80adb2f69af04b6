package net.minecraft.world.entity.player;

import java.util.Collections;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Inventory. */
public class Inventory {
    private final ItemStack[] items = Collections.nCopies(getSelectionSize(), ItemStack.EMPTY).toArray(new ItemStack[0]);
    private int selected;

    public static int getSelectionSize() {
        return 9;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int slot) {
        selected = slot;
    }

    public ItemStack getSelectedItem() {
        return items[selected];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
