package net.minecraft;

import java.net.Proxy;

import com.mojang.datafixers.DataFixer;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MinecraftDedicatedServer: a server players connect to from their own clients. */
public class class_3176 extends MinecraftServer {
    public class_3176(Thread serverThread, class_32.class_5143 session, class_3283 dataPackManager, class_6904 saveLoader, Proxy proxy,
                      DataFixer dataFixer, class_7497 apiServices, class_3950 worldGenerationProgressListenerFactory) {
        super(serverThread, session, dataPackManager, saveLoader, proxy, dataFixer, apiServices, worldGenerationProgressListenerFactory);
    }

    @Override public boolean method_3816() { return true; }  // isDedicated
}
