/*
 * Gives each MinecraftServer its own SettlementManager, created at the end of the constructor and
 * returned through MinesettlementsServer.getSettlementManager. After createWorlds finishes, a
 * minesettlements folder under method_27050(class_5218.field_24188) is created if absent and
 * BackupHandler.load fills the manager. When stop finishes, BackupHandler.backup writes the
 * manager out. The constructor hook must run before createWorlds so load has a manager to fill.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.events.BackupHandler;
import com.galtara.minesettlements.interfaces.MinesettlementsServer;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.SettlementManager;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.datafixers.DataFixer;

import java.io.File;
import java.net.Proxy;

import net.minecraft.class_32;
import net.minecraft.class_3283;
import net.minecraft.class_3312;
import net.minecraft.class_3949;
import net.minecraft.class_3950;
import net.minecraft.class_5218;
import net.minecraft.class_6904;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ServerMixin implements MinesettlementsServer {
    /**
     * Null until the constructor's RETURN hook runs, so getSettlementManager returns null if
     * called earlier.
     */
    private ISettlementManager settlementManager;

    @Override
    public ISettlementManager getSettlementManager() {
        return settlementManager;
    }

    private MinecraftServer get() {
        // The cast through Object lets the mixin refer to itself as the target MinecraftServer
        // type.
        return (MinecraftServer) (Object) this;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    public void init(Thread thread, class_32.class_5143 levelStorageAccess, class_3283 packRepository, class_6904 worldStem, Proxy proxy, DataFixer dataFixer, MinecraftSessionService minecraftSessionService, GameProfileRepository gameProfileRepository, class_3312 gameProfileCache, class_3950 chunkProgressListenerFactory, CallbackInfo ci) {
        settlementManager = new SettlementManager();
        // RegistryItems.init receives the server right after the manager is set, still during
        // construction.
        RegistryItems.init((MinecraftServer) (Object) this);
    }

    @Inject(method = "createWorlds", at = @At("TAIL"))
    public void test(class_3949 chunkProgressListener, CallbackInfo ci) {
        MinecraftServer server = get();
        File saveFolder = new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements");
        // The folder and any missing parents are created only when absent; BackupHandler.load runs
        // afterward either way.
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }
        BackupHandler.load(server, settlementManager);
    }

    @Inject(method = "stop", at = @At("TAIL"))
    public void stop(CallbackInfo ci) {
        // Runs after stop completes, handing backup the same manager that load filled at startup.
        BackupHandler.backup(get(), settlementManager);
    }
}
