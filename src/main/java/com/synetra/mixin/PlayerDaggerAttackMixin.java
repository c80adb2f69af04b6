package com.synetra.mixin;

import com.synetra.util.DaggerUtil;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels {@link Player#attack(Entity)} while a dagger is held in the main
 * hand and the offhand is not empty; otherwise applies the push enchantment.
 */
@Mixin(Player.class)
public abstract class PlayerDaggerAttackMixin {

    /**
     * Injected at HEAD, so cancelling skips the whole vanilla attack, including damage.
     */
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void dagger$blockAttackIfOffhandBusy(Entity target, CallbackInfo ci) {
        // The mixin is merged into Player, so this cast always holds at runtime.
        Player player = (Player) (Object) this;
        if (DaggerUtil.isDaggerBlockedByOffhand(player)) {
            ci.cancel();
        } else {
            DaggerUtil.applyPushEnchantment(player);
        }
    }
}
