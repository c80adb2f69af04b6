package com.synetra;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.synetra.client.mixin.LivingEntityRendererAccessor;
import com.synetra.item.DaggerItem;
import com.synetra.mixin.LivingEntityAccessor;
import com.synetra.util.DaggerCombatState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInRunner.class)
public class DaggersTest {
    @Test
    public void modStartsWithItsItemsOnTheModBusAndEveryMixinApplied() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ModLoader.loadMod(Daggers.class);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Daggers initialized"));
        assertTrue(Daggers.NETHERITE_DAGGERS.get() instanceof DaggerItem);

        // Loading a target applies its mixins; defaultRequire makes a missed injection fail here.
        for (Class<?> target : new Class<?>[] {LocalPlayer.class, ItemInHandRenderer.class, HumanoidModel.class, AvatarRenderer.class}) {
            assertTrue(target.getName(), target.getClassLoader() == Daggers.class.getClassLoader());
        }
        assertTrue(DaggerCombatState.class.isAssignableFrom(Player.class));
        assertTrue(LivingEntityAccessor.class.isAssignableFrom(LivingEntity.class));
        assertTrue(LivingEntityRendererAccessor.class.isAssignableFrom(LivingEntityRenderer.class));
    }
}
