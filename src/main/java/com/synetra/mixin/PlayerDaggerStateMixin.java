/*
 * Adds per-player swing state to Player. While the player holds dual daggers,
 * dagger$selectSwingHand hands out main and off hand in turn, starting with main. It records the
 * chosen hand as active and counts the swings made with each hand. In any other state it resets
 * both hands to main and passes the requested hand through, so the next dual sequence starts from
 * main again.
 */
package com.synetra.mixin;

import com.synetra.util.DaggerCombatState;
import com.synetra.util.DaggerUtil;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Stores the active swing hand and alternates dual-dagger swings when the
 * offhand is empty. The main hand swings first.
 */
@Mixin(Player.class)
public abstract class PlayerDaggerStateMixin implements DaggerCombatState {

    @Unique
    private InteractionHand dagger$nextSwingHand = InteractionHand.MAIN_HAND;

    @Unique
    private InteractionHand dagger$activeSwingHand = InteractionHand.MAIN_HAND;

    @Unique
    private int dagger$mainSwingSerial;

    @Unique
    private int dagger$offSwingSerial;

    @Override
    public InteractionHand dagger$selectSwingHand(InteractionHand requestedHand) {
        Player player = (Player) (Object) this;
        // Resetting here means a player who leaves and re-enters the dual state always restarts on
        // the main hand.
        if (!DaggerUtil.isUsingDualDaggers(player)) {
            dagger$nextSwingHand = InteractionHand.MAIN_HAND;
            dagger$activeSwingHand = InteractionHand.MAIN_HAND;
            return requestedHand;
        }

        InteractionHand hand = dagger$nextSwingHand;
        // Three dual calls from a fresh state return MAIN, OFF, MAIN, leaving the main serial at 2
        // and the off serial at 1.
        dagger$nextSwingHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        dagger$activeSwingHand = hand;
        if (hand == InteractionHand.MAIN_HAND) {
            // Serials are plain ints and wrap on overflow.
            dagger$mainSwingSerial++;
        } else {
            dagger$offSwingSerial++;
        }
        return hand;
    }

    @Override
    public InteractionHand dagger$getActiveSwingHand() {
        return dagger$activeSwingHand;
    }

    @Override
    public int dagger$getMainSwingSerial() {
        return dagger$mainSwingSerial;
    }

    @Override
    public int dagger$getOffSwingSerial() {
        return dagger$offSwingSerial;
    }
}
