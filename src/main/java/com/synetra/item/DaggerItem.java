/*
 * Marker item type: DaggerUtil treats any stack of this class as a dagger.
 */
package com.synetra.item;

import net.minecraft.world.item.Item;

public class DaggerItem extends Item {
    public DaggerItem(Properties properties) {
        super(properties);
    }
}
