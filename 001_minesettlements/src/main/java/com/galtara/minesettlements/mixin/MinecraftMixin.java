/*
 * Adds client-wide mod state to class_310 and implements MinesettlementsClient, so other mixins
 * reach it by casting the client. The single-block renderer, selection manager, client settlement,
 * task renderer and HUD are built once when the constructor returns. The text renderer, camera
 * civilian and error start null and are set through the interface. At the head of each runTick,
 * while a camera civilian exists, field_1765 is replaced by that civilian's breaking or placing
 * position, and LevelRendererMixin then reads it as the hit. Other hooks make selected civilians
 * glow, cancel pickBlock in GAMEMODE, turn pauseGame into leaving civilian control, and reset the
 * selection when a screen opens.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.FakeCivilianPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.renderer.ChoiceRenderer;
import com.galtara.minesettlements.renderer.CivilianInterface;
import com.galtara.minesettlements.renderer.TaskRenderer;
import com.galtara.minesettlements.renderer.TextMessageRenderer;
import com.galtara.minesettlements.renderer.blocks.SingleBlockRenderer;
import com.galtara.minesettlements.renderer.hud.SettlementHUD;
import com.galtara.minesettlements.selection.SelectionManager;
import com.galtara.minesettlements.settlement.ClientSettlement;
import com.galtara.minesettlements.utils.Utils;

import java.util.function.Consumer;

import net.minecraft.class_1041;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_327;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_542;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MinecraftMixin implements MinesettlementsClient{
    private SettlementHUD settlementHUD;
    private ClientSettlement clientSettlement;
    private SingleBlockRenderer singleBlockRenderer;
    private SelectionManager selectionManager;
    private TextMessageRenderer textMessageRenderer;
    private TaskRenderer taskRenderer;
    private CivilianInterface civilian;
    private com.galtara.minesettlements.renderer.Error error;

    @Shadow public abstract void method_1504(@Nullable class_1297 cameraEntity);

    /**
     * Casting through Object is needed because the compile-time type is the mixin, while at
     * runtime this is the class_310 instance.
     */
    private class_310 get(){
        return (class_310)(Object) this;
    }


    @Inject(method = "<init>", at = @At("RETURN"))
    public void init(class_542 gameConfig, CallbackInfo ci){
        // Only these five are built here, so getTextMessageRenderer, getCameraCivilian and
        // getError return null until something sets them.
        singleBlockRenderer = new SingleBlockRenderer(get());
        selectionManager = new SelectionManager(get());
        clientSettlement = new ClientSettlement(get());
        taskRenderer = new TaskRenderer();
        settlementHUD = new SettlementHUD(get());
    }

    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    public void glow(class_1297 entity, CallbackInfoReturnable<Boolean> cir){
        // Only selected civilians are forced to glow; for every other entity the original method
        // decides.
        if(entity instanceof Civilian civilian){
            if(this.clientSettlement.isCivilianSelected(civilian)){
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "runTick", at = @At("HEAD"))
    public void tick(boolean renderLevel, CallbackInfo ci){

        // Without a camera civilian, field_1765 is left as it is.
        if(civilian != null){
            class_2338 pos = null;
            // A breaking position wins over a placing position when both are set.
            if(this.civilian.getCurrentBreakingPos() != null){
                pos = this.civilian.getCurrentBreakingPos();
            }else if(this.civilian.getCurrentPlacingPos() != null){
                pos = this.civilian.getCurrentPlacingPos();
            }

            if(pos == null){
                // Clearing the hit makes LevelRendererMixin's hit check return early, so no
                // outline is drawn.
                field_1765=null;
                return;
            }
            // A position whose method_5649 value from field_1724 exceeds 25 is treated like having
            // no position.
            if(field_1724.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) > 25){
                field_1765 = null;
                return;
            }
            // Builds the hit at the position: Utils.fromBlockPos gives the vector,
            // field_1724.method_5735() gives the side, and false is passed as the last argument.
            field_1765 = new class_3965(Utils.fromBlockPos(pos), field_1724.method_5735(), pos, false);
        }
    }

    @Override
    public SettlementHUD getHud() {
        return settlementHUD;
    }

    @Override
    public SingleBlockRenderer getSingleBlockRenderer() {
        return singleBlockRenderer;
    }

    @Override
    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    @Override
    public ClientSettlement getClientSettlement() {
        return clientSettlement;
    }

    @Override
    public TaskRenderer getTaskRenderer() {
        return taskRenderer;
    }

    @Override
    public TextMessageRenderer getTextMessageRenderer() {
        return textMessageRenderer;
    }

    @Override
    public void createNewTextRenderer(String text, Consumer<class_310> minecraftConsumer) {
        // Integer layout: x is a quarter of the method_4486() value, w three times x, and h a
        // third of method_4502(); for example, 1920×1080 gives x=480, w=1440, h=360.
        int x = field_1704.method_4486() / 4, y = 0, w = x*3, h = field_1704.method_4502()/3;
        // The wrapper clears this text renderer before running the caller's consumer, so the
        // consumer may set a new one without it being wiped.
        this.textMessageRenderer = new TextMessageRenderer(x, y, w, h, new class_2585(text), this.field_1772, minecraft -> {
            ((MinesettlementsClient)minecraft).clearTextRenderer();
            minecraftConsumer.accept(minecraft);
        }, get());
    }

    @Override
    public void createChoice(String text, ChoiceRenderer.Choice choice1, ChoiceRenderer.Choice choice2) {
        int x = field_1704.method_4486() / 4, y = 0, w = x*3, h = field_1704.method_4502()/3;
        // The ChoiceRenderer takes the same text-renderer slot, replacing any open message, and
        // gets no clearing wrapper from here.
        this.textMessageRenderer = new ChoiceRenderer(x, y, w, h, new class_2585(text), this.field_1772, get(), choice1, choice2);
    }

    @Override
    public void clearTextRenderer() {
        this.textMessageRenderer = null;
    }

    @Shadow @Nullable public class_636 field_1761;

    @Shadow @Nullable public class_746 field_1724;

    @Shadow @Final private class_1041 field_1704;

    @Shadow @Final public class_327 field_1772;

    @Shadow @Nullable public class_239 field_1765;

    @Shadow @Nullable public class_1297 field_1719;

    @Shadow @Final public class_757 field_1773;

    @Shadow @Final public class_312 field_1729;

    @Inject(method = "pickBlock", at = @At("HEAD"), cancellable = true)
    public void pickBlock(CallbackInfo ci){
        // In GAMEMODE the original pickBlock never runs.
        if(this.field_1761.method_2920() == Minesettlements.GAMEMODE){
            ci.cancel();
        }
    }

    @Inject(method = "pauseGame", at = @At("HEAD"), cancellable = true)
    public void exitCivilianMode(boolean pauseOnly, CallbackInfo ci){
        // The first branch ends civilian control. It sends a FakeCivilianPacket with false for the
        // client civilian's id, drops the camera civilian, calls method_35768(false),
        // field_1729.method_1610() and field_1724.method_36456(35), and cancels the pause.
        if(this.getCameraCivilian() != null && this.getCameraCivilian().getClientCivilian() != null){
            ClientNetworking.send(new FakeCivilianPacket(this.getCameraCivilian().getClientCivilian().method_5628(), false));
            this.setCameraCivilian(null);
            field_1773.method_35768(false);
            field_1729.method_1610();
            field_1724.method_36456(35);
            ci.cancel();
        }else if(this.field_1719 instanceof Civilian){
            method_1504(field_1724);
            ci.cancel();
        }

    }

    @Inject(method = "setScreen", at = @At("RETURN"))
    public void setScreen(@Nullable class_437 screen, CallbackInfo ci){
        // Opening any non-null screen resets the selection; the inner check guards against
        // selectionManager not yet being assigned.
        if(screen != null){
            if(selectionManager != null){
                selectionManager.resetSelection();
            }
        }
    }

    @Override
    public CivilianInterface getCameraCivilian() {
        return this.civilian;
    }

    @Override
    public void setCameraCivilian(CivilianInterface civilian) {
        this.civilian = civilian;
    }

    @Override
    public void setError(com.galtara.minesettlements.renderer.Error error) {
        this.error = error;
    }

    @Override
    public com.galtara.minesettlements.renderer.Error getError() {
        return this.error;
    }
}
