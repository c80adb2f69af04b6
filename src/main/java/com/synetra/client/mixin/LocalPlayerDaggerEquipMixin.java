/*
 * Routes the local player's swing hand through DaggerCombatState. On every tick, it also stops a
 * dagger pair from staying selected in the hotbar while the off hand holds anything, moving the
 * selection to a permitted slot and showing an overlay message. The last permitted slot is
 * remembered between ticks and preferred as the place to return to.
 */
package com.synetra.client.mixin;

import com.synetra.util.DaggerCombatState;
import com.synetra.util.DaggerUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerDaggerEquipMixin {
    @Shadow
    @Final
    protected Minecraft minecraft;

    @Unique
    private static final Component DAGGER_OFFHAND_MESSAGE = Component.translatable("message.dagger.offhand_blocks_daggers");

    /**
     * Starts at 0 and is updated on every tick where the selection is permitted, or whenever a
     * fallback is chosen.
     */
    @Unique
    private int dagger$lastAllowedHotbarSlot;

    /**
     * The hand the swing state selects is the hand that swings.
     */
    @ModifyVariable(method = "swing", at = @At("HEAD"), argsOnly = true)
    private InteractionHand dagger$alternateSwingHand(InteractionHand hand) {
        return ((DaggerCombatState) this).dagger$selectSwingHand(hand);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void dagger$preventBlockedDaggerEquip(CallbackInfo ci) {
        LocalPlayer player = (LocalPlayer) (Object) this;
        var inventory = player.getInventory();
        int selectedSlot = inventory.getSelectedSlot();
        ItemStack selectedStack = inventory.getSelectedItem();

        // An empty off hand or a non-dagger selection is permitted, so the current slot becomes
        // the new return target.
        if (player.getOffhandItem().isEmpty() || !DaggerUtil.isDaggerPair(selectedStack)) {
            dagger$lastAllowedHotbarSlot = selectedSlot;
            return;
        }

        int fallbackSlot = dagger$findFallbackHotbarSlot(inventory, selectedSlot);
        // A result of -1 means every other hotbar slot also holds a dagger pair; the selection
        // then stays put, and the message repeats on each tick.
        if (fallbackSlot >= 0 && fallbackSlot != selectedSlot) {
            inventory.setSelectedSlot(fallbackSlot);
            dagger$lastAllowedHotbarSlot = fallbackSlot;
        }

        player.sendOverlayMessage(DAGGER_OFFHAND_MESSAGE);
    }

    @Unique
    private int dagger$findFallbackHotbarSlot(Inventory inventory, int selectedSlot) {
        // Returning to the last permitted slot takes priority. For example, moving from slot 3 to
        // a dagger in slot 5 sends the player back to 3, as long as slot 3 still holds no dagger
        // pair.
        if (dagger$isAllowedHotbarSlot(inventory, dagger$lastAllowedHotbarSlot)) {
            return dagger$lastAllowedHotbarSlot;
        }

        // Otherwise, the lowest-numbered hotbar slot other than the current one that holds no
        // dagger pair is chosen.
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            if (slot != selectedSlot && dagger$isAllowedHotbarSlot(inventory, slot)) {
                return slot;
            }
        }

        return -1;
    }

    @Unique
    private boolean dagger$isAllowedHotbarSlot(Inventory inventory, int slot) {
        // The range check guards the stored slot index before the inventory is read.
        return slot >= 0 && slot < Inventory.getSelectionSize() && !DaggerUtil.isDaggerPair(inventory.getItem(slot));
    }
}
