/*
 * Exercises the daggers mod through what a player sees: loading on the mod bus, seven tiers and
 * their creative-tab place, a busy off hand cancelling dagger attacks, Push knockback, alternating
 * dual swings, the hotbar guard, and third- and first-person drawing. Dual use, as the assertions
 * show, means daggers in the selected main-hand slot with an empty off hand, which then shows and
 * swings the same stack. Helpers build fresh players, clients and stacks, so tests share the mod
 * state loaded in loadMod. First-person tests keep an order: the renderer tick fixes what is held,
 * a swing picks the hand, then a frame is drawn.
 */
package com.synetra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.synetra.enchantment.ModEnchantments;
import com.synetra.item.DaggerItem;
import com.synetra.util.DaggerCombatState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.StandInRunner;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The runner loads this class again through its own class loader, so the mod's mixins are in place
 * in the game classes these tests touch.
 */
@RunWith(StandInRunner.class)
public class DaggersTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final InteractionHand OFF = InteractionHand.OFF_HAND;

    /**
     * Runs once before every test; the helpers read the mod's registered items through
     * DeferredItem.get, which needs the mod loaded first.
     */
    @BeforeClass
    public static void loadMod() throws Exception {
        ModLoader.loadMod(Daggers.class);
    }

    /**
     * Returns a new stack on each call, so assertSame checks compare against the very stack a test
     * placed in the inventory.
     */
    private static ItemStack daggers() {
        return Daggers.IRON_DAGGERS.get().getDefaultInstance();
    }

    private static ItemStack bow() {
        return Items.BOW.getDefaultInstance();
    }

    /**
     * Level(true) is the client side, so these players cover client-only behaviour: a push without
     * a server sync, swing alternation, the hotbar guard and the hand renderer.
     */
    private static Minecraft client() {
        Minecraft minecraft = new Minecraft();
        minecraft.player = new LocalPlayer(minecraft, new Level(true));
        return minecraft;
    }

    @Test
    public void modStartsAndRegistersItsItemsOnTheModBus() throws Exception {
        // stderr is captured around a second load because the first one in loadMod ran before any
        // capture; the finally block restores it even if loading throws.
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
    }

    @Test
    public void eachTierIsADaggerItemOfItsOwnMaterialInTheCombatTabJustBeforeTheTrident() {
        List<DeferredItem<Item>> tiers = List.of(Daggers.WOODEN_DAGGERS, Daggers.STONE_DAGGERS, Daggers.COPPER_DAGGERS,
                Daggers.GOLD_DAGGERS, Daggers.IRON_DAGGERS, Daggers.DIAMOND_DAGGERS, Daggers.NETHERITE_DAGGERS);
        // Same order as tiers: gold's 32 is the lowest durability and netherite's 2031 the
        // highest, so a swapped material shows up here.
        int[] durabilities = {59, 131, 190, 32, 250, 1561, 2031};
        // Expected tab contents are the bow, the seven tiers in order, then the trident, so the
        // daggers must form one block between those two.
        List<Item> combat = new ArrayList<>(List.of(Items.BOW));
        for (int i = 0; i < tiers.size(); i++) {
            Item item = tiers.get(i).get();
            combat.add(item);
            assertTrue(item instanceof DaggerItem);
            assertEquals(durabilities[i], item.getDefaultInstance().getMaxDamage());
            // Every tier has attack damage 1.0, speed 1.8 and the same stab animation, so among
            // the checked values only durability varies by tier.
            assertArrayEquals(new float[] {1.0F, 1.8F}, new float[] {item.properties.attackDamage, item.properties.attackSpeed}, 0.0F);
            assertEquals(new SwingAnimation(SwingAnimationType.STAB, 3), item.getDefaultInstance().get(DataComponents.ATTACK_ANIMATION));
        }
        combat.add(Items.TRIDENT);
        assertEquals(combat, ModLoader.TABS.get(CreativeModeTabs.COMBAT).getParentEntries().stream().map(ItemStack::getItem).toList());
        assertEquals(combat, ModLoader.TABS.get(CreativeModeTabs.COMBAT).getSearchEntries().stream().map(ItemStack::getItem).toList());
        // The tools tab search list must still hold just the fishing rod, showing the daggers were
        // not added there.
        assertEquals(List.of(Items.FISHING_ROD),
                ModLoader.TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).getSearchEntries().stream().map(ItemStack::getItem).toList());
    }

    @Test
    public void aBusyOffHandBlocksOnlyTheDaggerAttack() {
        Player player = new Player(new Level(false));
        LivingEntity target = new LivingEntity(player.level());
        player.getInventory().setItem(0, daggers());
        player.setItemInHand(OFF, bow());
        // Daggers in slot 0 with a bow in the off hand: the attack is cancelled and the target
        // keeps its 20 health.
        player.attack(target);
        assertEquals(20.0F, target.health, 0.0F);
        player.setItemInHand(OFF, ItemStack.EMPTY);
        player.attack(target);
        player.getInventory().setItem(0, bow());
        player.setItemInHand(OFF, bow());
        player.attack(target);
        // 20 - 18 = 2 means both later attacks landed, one each: the daggers once the off hand was
        // empty, and the bow even with a busy off hand, since the block applies to daggers.
        assertEquals(18.0F, target.health, 0.0F);
    }

    /**
     * Enchants with Push before the stack goes into slot 0, then lets setup change the player and
     * attacks a fresh target; push 0 leaves the stack unenchanted, and getOrThrow fails if the
     * enchantment cannot be found.
     */
    private static Player attackWith(Level level, ItemStack mainHand, int push, Consumer<Player> setup) {
        Player player = new Player(level);
        if (push > 0) {
            mainHand.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.PUSH), push);
        }
        player.getInventory().setItem(0, mainHand);
        setup.accept(player);
        player.attack(new LivingEntity(level));
        return player;
    }

    @Test
    public void pushThreeMovesAlongTheHorizontalLookAndSyncsFromTheServer() {
        Player player = attackWith(new Level(false), daggers(), 3, p -> {
            p.xRot = 60.0F;
            p.yRot = 90.0F;
        });
        Vec3 movement = player.getDeltaMovement();
        // At pitch 60 and yaw 90 the look angle is (-0.5, -0.866, 0); the expected push is (-0.20,
        // 0, 0), so the vertical part is dropped and level 3 gives a horizontal push of length
        // 0.20.
        assertArrayEquals(new double[] {-0.20D, 0.0D, 0.0D}, new double[] {movement.x(), movement.y(), movement.z()}, 1.0E-6D);
        // On the server the push must flag the player for a velocity sync and start a 10-tick
        // grace period after the impulse.
        assertTrue(player.needsSync && player.syncVelocity);
        assertEquals(10, player.postImpulseGraceTime);
    }

    @Test
    public void noPushInWaterInFlightAtLevelZeroOrWhenNotDualAndNoSyncOnTheClient() {
        Level server = new Level(false);
        // Four server cases with no push: touching water, gliding, Push level 0, and a bow in the
        // main hand that carries Push 3 but is not a dagger.
        for (Player player : List.of(attackWith(server, daggers(), 3, p -> p.wasTouchingWater = true),
                attackWith(server, daggers(), 3, p -> p.fallFlying = true), attackWith(server, daggers(), 0, p -> { }),
                attackWith(server, bow(), 3, p -> { }))) {
            assertEquals(Vec3.ZERO, player.getDeltaMovement());
        }
        // With both rotations at 0 the look is +z, so Push 1 moves 0.10 along z; on the client the
        // player still moves but no sync flag is set.
        Player client = attackWith(new Level(true), daggers(), 1, p -> { });
        assertEquals(0.10D, client.getDeltaMovement().z(), 1.0E-6D);
        assertFalse(client.needsSync || client.syncVelocity);
    }

    @Test
    public void dualDaggerSwingsAlternateAndLeavingDualModeResetsToTheMainHand() {
        LocalPlayer player = client().player;
        player.getInventory().setItem(0, daggers());
        // Each swing asks for the off hand, yet with dual daggers the arm alternates starting from
        // the main hand.
        for (InteractionHand expected : List.of(MAIN, OFF, MAIN)) {
            player.swing(OFF);
            assertEquals(expected, player.swingingArm);
        }
        // The three swings split as two main and one off, counted separately per hand.
        assertEquals(2, ((DaggerCombatState) player).dagger$getMainSwingSerial());
        assertEquals(1, ((DaggerCombatState) player).dagger$getOffSwingSerial());
        // A bow in the off hand ends dual use; after emptying it, the next swing starts at the
        // main hand instead of the off hand that would follow the last main swing.
        player.setItemInHand(OFF, bow());
        player.swing(OFF);
        player.setItemInHand(OFF, ItemStack.EMPTY);
        player.swing(OFF);
        assertEquals(MAIN, player.swingingArm);
    }

    @Test
    public void selectingDaggersWithABusyOffHandGoesBackToTheLastAllowedSlot() {
        Minecraft minecraft = client();
        Inventory inventory = minecraft.player.getInventory();
        inventory.setItem(4, daggers());
        minecraft.player.setItemInHand(OFF, bow());
        inventory.setSelectedSlot(2);
        // This tick records slot 2 as the last allowed slot.
        minecraft.player.tick();
        inventory.setSelectedSlot(4);
        // Slot 4 holds daggers while the off hand is busy, so the guard moves back to slot 2 and
        // shows the blocking message.
        minecraft.player.tick();
        assertEquals(2, inventory.getSelectedSlot());
        assertEquals("message.dagger.offhand_blocks_daggers", minecraft.overlayMessage.key());
    }

    @Test
    public void theGuardFallsBackToTheLowestSlotWithoutDaggersOrStays() {
        LocalPlayer player = client().player;
        Inventory inventory = player.getInventory();
        // Fills every hotbar slot with daggers, so there is no slot to fall back to.
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            inventory.setItem(slot, daggers());
        }
        player.setItemInHand(OFF, bow());
        inventory.setSelectedSlot(3);
        player.tick();
        // With no dagger-free slot the guard keeps slot 3 rather than moving.
        assertEquals(3, inventory.getSelectedSlot());
        // Emptying 7 before 5 shows the fallback takes the lowest free slot, 5, not the one freed
        // last.
        inventory.setItem(7, ItemStack.EMPTY);
        inventory.setItem(5, ItemStack.EMPTY);
        player.tick();
        assertEquals(5, inventory.getSelectedSlot());
    }

    /**
     * Builds a client-side player holding daggers with an empty off hand, then runs extraction and
     * posing in the order a frame uses them.
     */
    private static AvatarRenderState thirdPerson(HumanoidArm mainArm, HumanoidModel<AvatarRenderState> model) {
        Player player = new Player(new Level(true));
        player.mainArm = mainArm;
        player.getInventory().setItem(0, daggers());
        AvatarRenderState state = new AvatarRenderState();
        new AvatarRenderer().extractRenderState(player, state, 0.0F);
        model.setupAnim(state);
        return state;
    }

    @Test
    public void dualDaggersShowOnTheOffArmAndPoseBothArms() {
        HumanoidModel<AvatarRenderState> model = new HumanoidModel<>();
        AvatarRenderState state = thirdPerson(HumanoidArm.RIGHT, model);
        // The off (left) arm shows the very main-hand stack, both as the item stack and in its
        // item render state.
        assertSame(state.rightHandItemStack, state.leftHandItemStack);
        assertSame(state.rightHandItemStack, state.leftHandItemState.stack);
        // Both arms share pitch -0.6325 and mirror each other on yaw and roll: 0.121 and 0.044
        // with opposite signs.
        assertArrayEquals(new float[] {-0.6325F, -0.121F, 0.044F, -0.6325F, 0.121F, -0.044F}, new float[] {model.rightArm.xRot,
                model.rightArm.yRot, model.rightArm.zRot, model.leftArm.xRot, model.leftArm.yRot, model.leftArm.zRot}, 1.0E-6F);
    }

    @Test
    public void aLeftMainArmPutsTheCopyOnTheRightAndOneDaggerHandIsNotPosed() {
        HumanoidModel<AvatarRenderState> model = new HumanoidModel<>();
        AvatarRenderState state = thirdPerson(HumanoidArm.LEFT, model);
        // With the left as main arm, the shared stack goes to the right hand's render state.
        assertSame(state.leftHandItemStack, state.rightHandItemState.stack);
        // Clearing one hand leaves a single dagger hand; posing again then leaves the left arm at
        // rest.
        state.rightHandItemStack = ItemStack.EMPTY;
        model.setupAnim(state);
        assertEquals(0.0F, model.leftArm.xRot, 0.0F);
    }

    /**
     * y and z are the pose's m31 and m32, its translation when the item is submitted, which is all
     * these tests measure.
     */
    private record Drawn(ItemStack stack, float y, float z) {
    }

    /**
     * Records each submitted item in order: index 0 is the main hand and index 1 the off hand.
     */
    private static List<Drawn> firstPerson(Minecraft minecraft) {
        List<Drawn> drawn = new ArrayList<>();
        minecraft.itemInHandRenderer.renderHandsWithItems(3.0F, new PoseStack(), (pose, stack, light) ->
                drawn.add(new Drawn(stack, pose.last().pose().m31(), pose.last().pose().m32())), minecraft.player, 0);
        return drawn;
    }

    /**
     * The tick caches both hands before the swing, so the frame uses daggers in the main hand and
     * a settled empty off hand that shows them too.
     */
    private static Minecraft stabbingWithDualDaggers() {
        Minecraft minecraft = client();
        minecraft.player.getInventory().setItem(0, daggers());
        minecraft.itemInHandRenderer.tick();
        minecraft.player.swing(MAIN);
        return minecraft;
    }

    @Test
    public void theEmptyOffHandDrawsTheDaggersAndEachHandKeepsItsOwnStab() {
        Minecraft minecraft = stabbingWithDualDaggers();
        List<Drawn> first = firstPerson(minecraft);
        // The next swing goes to the off hand; the main hand keeps its stab, so in the second
        // frame both daggers sit at -1.44.
        minecraft.player.swing(MAIN);
        List<Drawn> second = firstPerson(minecraft);
        // The off hand draws the very main-hand stack.
        assertSame(minecraft.player.getMainHandItem(), first.get(1).stack());
        // Halfway through its stab a dagger is 0.72 further forward; the off hand's equip progress stays 0.
        assertArrayEquals(new float[] {-1.44F, -0.72F, -1.44F, -1.44F, -0.52F}, new float[] {first.get(0).z(),
                first.get(1).z(), second.get(0).z(), second.get(1).z(), first.get(1).y()}, 1.0E-6F);
    }

    @Test
    public void aStoredStabDecaysBy034ATickAndClearsWhenDualUseEnds() {
        Minecraft minecraft = stabbingWithDualDaggers();
        firstPerson(minecraft);
        // This swing starts the off hand's stab while the main hand stores its own halfway stab.
        minecraft.player.swing(MAIN);
        // The renderer tick sees a bow in the off hand, ending dual use and clearing the stored
        // stab, even though the hand is emptied again before the next frame.
        minecraft.player.setItemInHand(OFF, bow());
        minecraft.itemInHandRenderer.tick();
        minecraft.player.setItemInHand(OFF, ItemStack.EMPTY);
        // The main hand is not swinging and has nothing stored, so it is back at the rest depth of
        // -0.72.
        assertEquals(-0.72F, firstPerson(minecraft).get(0).z(), 1.0E-6F);
        minecraft.player.swing(MAIN);
        firstPerson(minecraft);
        minecraft.player.swing(MAIN);
        minecraft.itemInHandRenderer.tick();
        // One tick took the stored progress from 0.5 to 0.5 - 0.34 = 0.16, so the dagger sits 0.72
        // × sin(0.16π) ≈ 0.35 past rest.
        assertEquals(-0.72F - 0.72F * (float) Math.sin(0.16F * Math.PI), firstPerson(minecraft).get(0).z(), 1.0E-6F);
        minecraft.itemInHandRenderer.tick();
        // A second tick would take 0.16 below zero, so the stored stab ends and the dagger is back
        // at -0.72.
        assertEquals(-0.72F, firstPerson(minecraft).get(0).z(), 1.0E-6F);
    }

    @Test
    public void otherItemsKeepTheVanillaStyleSwingAndTheTickSeesTheDaggersInTheOffHand() {
        Minecraft minecraft = client();
        minecraft.player.getInventory().setItem(0, daggers());
        minecraft.player.setItemInHand(OFF, bow());
        minecraft.itemInHandRenderer.tick();
        // A bow in the off hand means no dual use, so the swing goes to the off hand as asked.
        minecraft.player.swing(OFF);
        List<Drawn> drawn = firstPerson(minecraft);
        assertSame(minecraft.player.getOffhandItem(), drawn.get(1).stack());
        // The bow takes the plain arm swing and ends 0.2 deeper than the rest depth of -0.72.
        assertEquals(-0.92F, drawn.get(1).z(), 1.0E-6F);

        minecraft.player.setItemInHand(OFF, ItemStack.EMPTY);
        minecraft.itemInHandRenderer.tick();
        // Slot 1 is empty after this, yet two items are still drawn: the dual choice follows the
        // stacks the renderer's last tick saw.
        minecraft.player.getInventory().setSelectedSlot(1);
        assertEquals(2, firstPerson(minecraft).size());
    }
}
