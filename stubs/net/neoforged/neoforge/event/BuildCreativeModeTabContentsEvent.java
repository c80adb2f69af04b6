package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTab.TabVisibility;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: one tab's entries, in order. */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<Map.Entry<ItemStack, TabVisibility>> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<Item> vanillaItems) {
        this.tabKey = tabKey;
        vanillaItems.forEach(item -> entries.add(Map.entry(item.getDefaultInstance(), TabVisibility.PARENT_AND_SEARCH_TABS)));
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void insertBefore(ItemStack existingEntry, ItemStack newEntry, TabVisibility visibility) {
        entries.add(indexOf(existingEntry), Map.entry(newEntry, visibility));
    }

    public void insertAfter(ItemStack existingEntry, ItemStack newEntry, TabVisibility visibility) {
        entries.add(indexOf(existingEntry) + 1, Map.entry(newEntry, visibility));
    }

    public List<ItemStack> getParentEntries() {
        return entries.stream().filter(entry -> entry.getValue() != TabVisibility.SEARCH_TAB_ONLY).map(Map.Entry::getKey).toList();
    }

    public List<ItemStack> getSearchEntries() {
        return entries.stream().filter(entry -> entry.getValue() != TabVisibility.PARENT_TAB_ONLY).map(Map.Entry::getKey).toList();
    }

    private int indexOf(ItemStack existingEntry) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getKey().getItem() == existingEntry.getItem()) {
                return i;
            }
        }
        throw new IllegalArgumentException("Not in the tab: " + existingEntry);
    }
}
