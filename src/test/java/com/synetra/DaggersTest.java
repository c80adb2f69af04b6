package com.synetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import com.synetra.client.mixin.LivingEntityRendererAccessor;
import com.synetra.item.DaggerItem;
import com.synetra.mixin.LivingEntityAccessor;
import com.synetra.util.DaggerCombatState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.StandInRunner;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInRunner.class)
public class DaggersTest {
    private static final List<DeferredItem<Item>> DAGGERS = List.of(Daggers.WOODEN_DAGGERS, Daggers.STONE_DAGGERS,
            Daggers.COPPER_DAGGERS, Daggers.GOLD_DAGGERS, Daggers.IRON_DAGGERS, Daggers.DIAMOND_DAGGERS, Daggers.NETHERITE_DAGGERS);

    @BeforeClass
    public static void loadMod() throws Exception {
        ModLoader.loadMod(Daggers.class);
    }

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

    @Test
    public void eachTierIsADaggerItemWithItsOwnMaterialAndTheStabAnimation() {
        List<ToolMaterial> materials = List.of(ToolMaterial.WOOD, ToolMaterial.STONE, ToolMaterial.COPPER, ToolMaterial.GOLD,
                ToolMaterial.IRON, ToolMaterial.DIAMOND, ToolMaterial.NETHERITE);
        for (int i = 0; i < DAGGERS.size(); i++) {
            Item item = DAGGERS.get(i).get();
            assertTrue(item instanceof DaggerItem);
            assertEquals(materials.get(i).durability(), item.getDefaultInstance().getMaxDamage());
            assertEquals(1.0F, item.properties.attackDamage, 0.0F);
            assertEquals(1.8F, item.properties.attackSpeed, 0.0F);
            assertEquals(new SwingAnimation(SwingAnimationType.STAB, 3), item.getDefaultInstance().get(DataComponents.ATTACK_ANIMATION));
        }
    }

    @Test
    public void theSevenStandJustBeforeTheTridentInTheCombatTabAndItsSearchOnly() {
        List<Item> expected = new ArrayList<>(List.of(Items.BOW));
        DAGGERS.forEach(dagger -> expected.add(dagger.get()));
        expected.add(Items.TRIDENT);
        BuildCreativeModeTabContentsEvent combat = ModLoader.TABS.get(CreativeModeTabs.COMBAT);
        assertEquals(expected, combat.getParentEntries().stream().map(ItemStack::getItem).toList());
        assertEquals(expected, combat.getSearchEntries().stream().map(ItemStack::getItem).toList());
        assertFalse(ModLoader.TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).getParentEntries().stream()
                .anyMatch(stack -> stack.getItem() instanceof DaggerItem));
    }
}
