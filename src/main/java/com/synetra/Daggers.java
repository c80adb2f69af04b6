/*
 * Registers seven dagger items, one per vanilla tool material, and lists them in the combat
 * creative tab just before the trident. Static fields initialize at class load, so each
 * registerDagger call queues an entry on ITEMS before the constructor attaches ITEMS to the mod
 * event bus. The creative-tab listener calls get() on the deferred items, which only works once
 * that registration has run, and it does so only when the combat tab is being built.
 */
package com.synetra;

import com.synetra.item.DaggerItem;
import com.mojang.logging.LogUtils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.SwingAnimation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Daggers.MOD_ID)
public final class Daggers {
    public static final String MOD_ID = "dagger";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Static initializers run in textual order, so ITEMS must stay above the dagger fields; if it
     * were moved below them, registerDagger would see a null ITEMS and class loading would fail.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);

    public static final DeferredItem<Item> WOODEN_DAGGERS = registerDagger("wooden_daggers", ToolMaterial.WOOD);
    public static final DeferredItem<Item> STONE_DAGGERS = registerDagger("stone_daggers", ToolMaterial.STONE);
    public static final DeferredItem<Item> COPPER_DAGGERS = registerDagger("copper_daggers", ToolMaterial.COPPER);
    public static final DeferredItem<Item> GOLD_DAGGERS = registerDagger("gold_daggers", ToolMaterial.GOLD);
    public static final DeferredItem<Item> IRON_DAGGERS = registerDagger("iron_daggers", ToolMaterial.IRON);
    public static final DeferredItem<Item> DIAMOND_DAGGERS = registerDagger("diamond_daggers", ToolMaterial.DIAMOND);
    public static final DeferredItem<Item> NETHERITE_DAGGERS = registerDagger("netherite_daggers", ToolMaterial.NETHERITE);

    public Daggers(IEventBus modEventBus, ModContainer modContainer) {
        // The register has to be attached during mod construction so its queued entries are
        // created when the item registry event fires.
        ITEMS.register(modEventBus);
        modEventBus.addListener(this::addCreative);

        LOGGER.info("Daggers initialized");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();
        // The tab key is compared by identity with the vanilla key constant; every other tab
        // passes through untouched.
        if (tabKey == CreativeModeTabs.COMBAT) {
            CreativeModeTab.TabVisibility visibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS;
            // Each insert anchors on the stack placed just before it, so the result reads wooden,
            // stone, copper, gold, iron, diamond, netherite, then trident.
            event.insertBefore(Items.TRIDENT.getDefaultInstance(), WOODEN_DAGGERS.get().getDefaultInstance(), visibility);
            event.insertAfter(WOODEN_DAGGERS.get().getDefaultInstance(), STONE_DAGGERS.get().getDefaultInstance(), visibility);
            event.insertAfter(STONE_DAGGERS.get().getDefaultInstance(), COPPER_DAGGERS.get().getDefaultInstance(), visibility);
            event.insertAfter(COPPER_DAGGERS.get().getDefaultInstance(), GOLD_DAGGERS.get().getDefaultInstance(), visibility);
            event.insertAfter(GOLD_DAGGERS.get().getDefaultInstance(), IRON_DAGGERS.get().getDefaultInstance(), visibility);
            event.insertAfter(IRON_DAGGERS.get().getDefaultInstance(), DIAMOND_DAGGERS.get().getDefaultInstance(), visibility);
            event.insertAfter(DIAMOND_DAGGERS.get().getDefaultInstance(), NETHERITE_DAGGERS.get().getDefaultInstance(), visibility);
        }
    }

    /**
     * Builds each dagger from sword properties for the given material, with 1.0 and 1.8 as the two
     * float arguments to sword(). It sets the attack animation component to a stab swing with 3 as
     * its second argument, so all seven daggers differ only in material.
     */
    private static DeferredItem<Item> registerDagger(String name, ToolMaterial material) {
        return ITEMS.registerItem(name, (properties) -> new DaggerItem(properties
                .sword(material, 1.0F, 1.8F)
                .component(DataComponents.ATTACK_ANIMATION, new SwingAnimation(SwingAnimationType.STAB, 3))));
    }

}
