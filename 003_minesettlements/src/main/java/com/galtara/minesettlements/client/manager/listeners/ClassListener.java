/*
 * Base type for the listeners below: it holds the client manager and game client that each
 * subclass reads when a hook fires.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.client.manager.IClientManager;

import net.minecraft.class_310;

public abstract class ClassListener {

    protected final IClientManager clientManager;
    protected final class_310 client;

    public ClassListener(IClientManager clientManager, class_310 client) {
        this.clientManager = clientManager;
        this.client = client;
    }
}
