package net.minecraft;

import java.net.Proxy;

import com.mojang.datafixers.DataFixer;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's IntegratedServer: the server of a single-player world. */
public class class_1132 extends MinecraftServer {
    /**
     * Unlike the game's constructor, it takes no client object and passes every argument to the
     * superclass.
     */
    public class_1132(Thread serverThread, class_32.class_5143 session, class_3283 dataPackManager, class_6904 saveLoader, Proxy proxy,
                      DataFixer dataFixer, class_7497 apiServices, class_3950 worldGenerationProgressListenerFactory) {
        super(serverThread, session, dataPackManager, saveLoader, proxy, dataFixer, apiServices, worldGenerationProgressListenerFactory);
    }

    @Override public boolean method_3816() { return false; }  // isDedicated
}
