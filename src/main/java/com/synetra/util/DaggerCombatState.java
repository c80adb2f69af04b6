/*
 * Swing-hand state that the state mixin adds to Player. The selector advances the alternation and
 * the three getters only read it.
 */
package com.synetra.util;

import net.minecraft.world.InteractionHand;

/**
 * Per-player dual-dagger swing state.
 */
public interface DaggerCombatState {
    InteractionHand dagger$selectSwingHand(InteractionHand requestedHand);

    InteractionHand dagger$getActiveSwingHand();

    int dagger$getMainSwingSerial();

    int dagger$getOffSwingSerial();
}
