/*
 * Gives MinecraftServer its own SettlementManager and ties the manager's lifetime to the server's.
 * The manager is created when the constructor returns. BackupHandler.load fills it from disk after
 * createLevels finishes, and BackupHandler.backup writes it out after stopServer finishes. Other
 * code reaches it through the MinesettlementsServer interface that the mixin adds to the server.
 * The field is assigned only in the constructor hook, so load and backup both receive that same
 * instance.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.events.BackupHandler;
import com.galtara.minesettlements.interfaces.MinesettlementsServer;
import com.galtara.minesettlements.settlement.SettlementManager;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.datafixers.DataFixer;

import java.io.File;
import java.net.Proxy;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_32;
import net.minecraft.class_3218;
import net.minecraft.class_3283;
import net.minecraft.class_3312;
import net.minecraft.class_3949;
import net.minecraft.class_3950;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_6904;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ServerMixin implements MinesettlementsServer {
    @Shadow
    @Final
    private Map<class_5321<class_1937>, class_3218> field_4589;
    /**
     * Null until the server constructor has returned. It is set only by init.
     */
    private SettlementManager settlementManager;

    @Override
    public SettlementManager getSettlementManager() {
        return settlementManager;
    }

    /**
     * The cast goes through Object because the compiler sees this as a ServerMixin, not a
     * MinecraftServer. At run time the mixin is merged into the server class, so the cast holds.
     */
    private MinecraftServer get() {
        return (MinecraftServer) (Object) this;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    public void init(Thread serverThread, class_32.class_5143 session, class_3283 dataPackManager, class_6904 saveLoader, Proxy proxy, DataFixer dataFixer, MinecraftSessionService sessionService, GameProfileRepository gameProfileRepo, class_3312 userCache, class_3950 worldGenerationProgressListenerFactory, CallbackInfo ci) {
        settlementManager = new SettlementManager();
    }

    @Inject(method = "createLevels", at = @At("TAIL"))
    public void test(class_3949 worldGenerationProgressListener, CallbackInfo ci) {
        MinecraftServer server = get();
        File saveFolder = new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements");
        // The folder is created before load runs, so BackupHandler finds the minesettlements
        // directory present even on a first start. mkdirs also creates missing parents, and its
        // result is ignored.
        if (!saveFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            saveFolder.mkdirs();
        }
        // Injected at the tail of createLevels, so load runs only once that method has finished
        // its own work.
        BackupHandler.load(server, settlementManager);
    }

    @Inject(method = "stopServer", at = @At("TAIL"))
    public void stop(CallbackInfo ci) {
        // Injected at the tail of stopServer, so the backup is taken after the rest of that
        // method's shutdown steps.
        BackupHandler.backup(get(), settlementManager);
    }
}
