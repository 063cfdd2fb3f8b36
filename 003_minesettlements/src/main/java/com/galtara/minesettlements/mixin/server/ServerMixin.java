/*
 * Gives each MinecraftServer its own SettlementManager and drives its lifetime. The manager is
 * created, and RegistryItems initialised, when the constructor returns. Once the worlds are
 * created, the minesettlements save folder is made and BackupHandler loads stored data into the
 * manager. When the server stops, BackupHandler backs the manager up. The constructor has to run
 * before createWorlds and stop so that the manager is not null when it is loaded or saved.
 */
package com.galtara.minesettlements.mixin.server;

import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.events.BackupHandler;
import com.galtara.minesettlements.interfaces.MinesettlementsServer;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.SettlementManager;
import com.mojang.datafixers.DataFixer;

import java.io.File;
import java.net.Proxy;

import net.minecraft.class_32;
import net.minecraft.class_3283;
import net.minecraft.class_3949;
import net.minecraft.class_3950;
import net.minecraft.class_5218;
import net.minecraft.class_6904;
import net.minecraft.class_7497;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ServerMixin implements MinesettlementsServer {

    /**
     * Null until the constructor hook runs; getSettlementManager returns it as is.
     */
    private ISettlementManager settlementManager;

    @Override
    public ISettlementManager getSettlementManager() {
        return settlementManager;
    }

    private MinecraftServer get(){
        return ((MinecraftServer) (Object) this);
    }

    @Inject(method = "<init>",
    at = @At(value = "RETURN"))
    public void init(Thread serverThread, class_32.class_5143 session, class_3283 dataPackManager, class_6904 saveLoader, Proxy proxy, DataFixer dataFixer, class_7497 apiServices, class_3950 worldGenerationProgressListenerFactory, CallbackInfo ci){
        // Made at RETURN of the constructor, so the server's own fields are already set when
        // RegistryItems.init receives it.
        this.settlementManager = new SettlementManager();
        RegistryItems.init((MinecraftServer) (Object) this);
    }

    @Inject(method = "createWorlds", at = @At("TAIL"))
    public void test(class_3949 worldGenerationProgressListener, CallbackInfo ci) {
        MinecraftServer server = get();
        // The folder sits under the world path resolved from class_5218.field_24188 and is created
        // before BackupHandler.load runs, so the loader finds the directory in place even on a new
        // world.
        File saveFolder = new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements");
        if (!saveFolder.exists())
            saveFolder.mkdirs();
        BackupHandler.load(server, settlementManager);
    }

    @Inject(method = "stop", at = @At("TAIL"))
    public void stop(CallbackInfo ci) {
        // Hooked at TAIL, so the backup runs after the rest of stop has finished.
        BackupHandler.backup(get(), settlementManager);
    }

}
