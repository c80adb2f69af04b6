/*
 * Fabric client entry point whose initializer performs no setup.
 */
package com.synetra.client;

import net.fabricmc.api.ClientModInitializer;

public class DaggersClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
