package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player. */
public class Player extends Avatar {
    private final Inventory inventory = new Inventory();
    public int postImpulseGraceTime;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : super.getItemInHand(hand);
    }

    public void attack(Entity target) {
        if (target instanceof LivingEntity living) {
            living.health -= 1.0F;
        }
    }

    public void applyPostImpulseGraceTime(int ticks) {
        postImpulseGraceTime = ticks;
    }
}
