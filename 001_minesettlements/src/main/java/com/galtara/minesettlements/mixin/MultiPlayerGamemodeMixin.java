/*
 * Mixin into class_636 that reworks mode switching, block breaking, item use, attacks and reach
 * for the two custom modes Minesettlements.GAMEMODE and CIVILIAN_MODE. Most hooks act only when
 * method_2920() equals one of those modes and otherwise let the original run. In GAMEMODE, clicks
 * become settlement creation, civilian commands, single-block fill tasks or SelectionManager
 * clicks, sent through ClientNetworking. In CIVILIAN_MODE, actions are tied to the camera civilian
 * from MinesettlementsClient.getCameraCivilian(). field_3712 is cast to MinesettlementsClient
 * throughout, so it must implement that interface.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.constants.RegistryItems;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.FillBlocksTask;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.CivilianWalkPacket;
import com.galtara.minesettlements.packet.CreateSettlementPacket;
import com.galtara.minesettlements.packet.CreateTaskPacket;
import com.galtara.minesettlements.packet.FakeCivilianPacket;
import com.galtara.minesettlements.packet.ServerPlaceCivilianBlockPacket;
import com.galtara.minesettlements.packet.SetCivilianNextTarget;
import com.galtara.minesettlements.packet.SetItemInFakeCivilianPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.renderer.CivilianInterface;
import com.galtara.minesettlements.renderer.TextMessages;
import com.galtara.minesettlements.selection.FillBlocksSelection;
import com.galtara.minesettlements.selection.SelectionManager;
import com.galtara.minesettlements.settlement.ClientSettlement;
import com.galtara.minesettlements.utils.ToolType;
import com.galtara.minesettlements.utils.Utils;
import com.galtara.minesettlements.utils.WorldUtils;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public abstract class MultiPlayerGamemodeMixin {
    @Shadow public abstract class_1934 method_2920();

    @Final
    @Shadow
    private class_310 field_3712;

    /**
     * Nullable; the == comparisons against CIVILIAN_MODE and GAMEMODE simply match neither when it
     * is null.
     */
    @Shadow private @Nullable class_1934 field_24608;

    /**
     * Targets the one-argument overload by descriptor and runs after it returns. The
     * camera-civilian cleanup fires whenever field_24608 is CIVILIAN_MODE, whatever pType is: the
     * server is sent FakeCivilianPacket with false and the client forgets the camera civilian.
     */
    @Inject(method = "setLocalMode(Lnet/minecraft/world/level/GameType;)V", at = @At("RETURN"))
    public void setLocalMode(class_1934 pType, CallbackInfo ci) {
        if(field_24608 == Minesettlements.CIVILIAN_MODE) {
            MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_3712;
            // Without a camera civilian only this part is skipped; the GAMEMODE setup below still
            // runs.
            if(minesettlementsClient.getCameraCivilian() != null) {
                // getCameraCivilian() is called twice and must return the same object both times;
                // the packet carries the method_5628 value of its client civilian.
                ClientNetworking.send(new FakeCivilianPacket(minesettlementsClient.getCameraCivilian().getClientCivilian().method_5628(), false));
                minesettlementsClient.setCameraCivilian(null);
            }
        }

        // When leaving GAMEMODE (field_24608 holds the previous mode), method_1612 and
        // method_35768(true) restore the mouse and the hand.
        if(pType == Minesettlements.GAMEMODE) {
            field_3712.field_1729.method_1610();
            // These fixed values are applied on every entry into GAMEMODE and are not restored
            // when leaving it.
            field_3712.field_1724.method_36456(90);
            field_3712.field_1724.method_36457(45);
            field_3712.field_1773.method_35768(false);
        } else if (field_24608 == Minesettlements.GAMEMODE) {
            field_3712.field_1729.method_1612();
            field_3712.field_1773.method_35768(true);
        }
    }

    /**
     * Same enter and leave logic as the one-argument hook, but the previous mode comes from
     * pPreviousType instead of field_24608, and there is no camera-civilian cleanup.
     */
    @Inject(method = "setLocalMode(Lnet/minecraft/world/level/GameType;Lnet/minecraft/world/level/GameType;)V", at = @At("RETURN"))
    public void setLocalMode(class_1934 pType, class_1934 pPreviousType, CallbackInfo ci) {
        if(pType == Minesettlements.GAMEMODE) {
            field_3712.field_1729.method_1610();
            field_3712.field_1724.method_36456(90);
            field_3712.field_1724.method_36457(45);
            field_3712.field_1773.method_35768(false);
        } else if (pPreviousType == Minesettlements.GAMEMODE) {
            field_3712.field_1729.method_1612();
            field_3712.field_1773.method_35768(true);
        }
    }

    /**
     * In GAMEMODE exactly one action runs, in this priority: found a settlement if none is
     * initialized, walk the selected civilians to loc, queue a fill task when the hand holds a
     * class_1747, otherwise pass a LEFT click to SelectionManager. The result is always true, so
     * the original never runs in that mode.
     */
    @Inject(method = "startDestroyBlock", at = @At("HEAD"), cancellable = true)
    public void startDestroyBlock(class_2338 loc, class_2350 face, CallbackInfoReturnable<Boolean> cir) {
        MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_3712;
        if(this.method_2920() == Minesettlements.GAMEMODE) {
            SelectionManager selectionManager = minesettlementsClient.getSelectionManager();
            ClientSettlement clientSettlement = minesettlementsClient.getClientSettlement();
            class_1799 inHand = field_3712.field_1724.method_5998(class_1268.field_5808);
            class_1792 itemInHand = inHand.method_7909();

            // getClientSettlement() is dereferenced unchecked. The first click without a
            // settlement sends loc and the player's method_5667 value, shows TextMessages.CREATED,
            // and does nothing else.
            if(!clientSettlement.isInitialized()) {
                ClientNetworking.send(new CreateSettlementPacket(loc, field_3712.field_1724.method_5667()));
                ((MinesettlementsClient) field_3712).createNewTextRenderer(TextMessages.CREATED);
            } else if (clientSettlement.isAnyCivilianSelected()) {
                // All selected civilians go in one packet as their method_5628 ids, with the
                // clicked block as the target.
                ClientNetworking.send(new CivilianWalkPacket(clientSettlement.getSelectedCivilians().stream().map(class_1297::method_5628).toList(), loc));
            }else if(itemInHand instanceof class_1747 item) {
                class_2680 state = field_3712.field_1687.method_8320(loc);
                // If method_15800 is false, the block next to the clicked face is used. Otherwise
                // the clicked block itself is used when the hand is empty or does not hold that
                // block's own item.
                class_2338 pos = !state.method_26207().method_15800() ? loc.method_10093(face) :
                        (inHand.method_7960() || !inHand.method_31574(state.method_26204().method_8389()))
                        ? loc : loc.method_10093(face);
                // Both corners are the same pos, so the task spans a single block of
                // item.method_7711().method_9564(). It is both sent to the server and added to the
                // local task renderer under task.getId().
                FillBlocksSelection selection = new FillBlocksSelection(pos, item.method_7711().method_9564());
                selection.selectSecondPos(pos);
                FillBlocksTask task = new FillBlocksTask(field_3712.field_1687, selection);
                ClientNetworking.send(new CreateTaskPacket(task));
                ((MinesettlementsClient) field_3712).getTaskRenderer().addTask(task.getId(), task);
            } else {
                selectionManager.click(SelectionManager.Click.LEFT, loc);
            }
            cir.setReturnValue(true);
        } else if (this.method_2920() == Minesettlements.CIVILIAN_MODE) {
            // In CIVILIAN_MODE the start is consumed only when a camera civilian exists and has no
            // breaking pos; with no camera civilian, or with a breaking pos already set, the
            // original startDestroyBlock runs.
            CivilianInterface civilianInterface = minesettlementsClient.getCameraCivilian();
            if(civilianInterface == null) return;
            if(civilianInterface.getCurrentBreakingPos() != null) return;
            cir.setReturnValue(true);
        }
    }

    /**
     * Acts only in CIVILIAN_MODE when the camera civilian has a breaking pos. A different loc gets
     * false, which cancels the original, yet the player is still turned toward the breaking pos;
     * when loc matches, the turn happens and the original continueDestroyBlock then runs.
     */
    @Inject(method = "continueDestroyBlock", at = @At("HEAD"), cancellable = true)
    public void continueDBlock(class_2338 loc, class_2350 face, CallbackInfoReturnable<Boolean> cir) {
        if(this.method_2920() == Minesettlements.CIVILIAN_MODE) {
            MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_3712;
            CivilianInterface civilianInterface = minesettlementsClient.getCameraCivilian();
            if(civilianInterface == null) return;
            if(civilianInterface.getCurrentBreakingPos() == null) return;
            if(!loc.equals(civilianInterface.getCurrentBreakingPos()))
                cir.setReturnValue(false);
            field_3712.field_1724.method_5702(class_2183.class_2184.field_9851, Utils.fromBlockPos(civilianInterface.getCurrentBreakingPos()));
        }
    }

    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    public void useItemOn(class_746 pPlayer, class_638 pLevel, class_1268 pHand
            , class_3965 pResult, CallbackInfoReturnable<class_1269> cir) {
        MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_3712;
        // Computed in every mode, even where it goes unused.
        class_2338 loc = WorldUtils.getRightPos(pLevel, pResult);

        if(this.method_2920() == Minesettlements.GAMEMODE) {
            SelectionManager selectionManager = minesettlementsClient.getSelectionManager();
            // A RIGHT click is sent only when method_17777 is non-null, but field_5812 is returned
            // either way, so the original useItemOn never runs in GAMEMODE.
            if(pResult.method_17777() != null) {
                selectionManager.click(SelectionManager.Click.RIGHT, loc);
            }
            cir.setReturnValue(class_1269.field_5812);
        } else if(this.method_2920() == Minesettlements.CIVILIAN_MODE) {
            CivilianInterface civilianInterface = minesettlementsClient.getCameraCivilian();
            // The return value is set before the null checks, so in CIVILIAN_MODE the original is
            // skipped even when nothing gets placed.
            cir.setReturnValue(class_1269.field_5812);
            if(civilianInterface == null) return;
            if(civilianInterface.getCurrentPlacingPos() == null) return;
            pPlayer.method_5702(class_2183.class_2184.field_9851, Utils.fromBlockPos(civilianInterface.getCurrentPlacingPos()));
            class_2338 pos = civilianInterface.getCurrentPlacingPos();
            // The method_5649 result is compared with 5 * 5 = 25: a result of 25 still sends,
            // while 26 returns. The packet itself carries no position.
            if(pPlayer.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) > (5 * 5)) return;
            ClientNetworking.send(new ServerPlaceCivilianBlockPacket());
        }
    }

    /**
     * Outside GAMEMODE the original result is kept.
     */
    @Inject(method = "isAlwaysFlying", at = @At("HEAD"), cancellable = true)
    public void isAlwaysFlying(CallbackInfoReturnable<Boolean> cir) {
        if(method_2920() == Minesettlements.GAMEMODE)
            cir.setReturnValue(true);
    }

    /**
     * Fixed value of 60 in GAMEMODE; in other modes the original result is kept.
     */
    @Inject(method = "getPickRange", at = @At("HEAD"), cancellable = true)
    public void getPickRange(CallbackInfoReturnable<Float> cir) {
        if (this.method_2920() == Minesettlements.GAMEMODE) {
            cir.setReturnValue(60F);
        }
    }

    /**
     * Forced to false in GAMEMODE only.
     */
    @Inject(method = "hasFarPickRange", at = @At("HEAD"), cancellable = true)
    public void far(CallbackInfoReturnable<Boolean> cir) {
        if(this.method_2920() == Minesettlements.GAMEMODE) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Civilian targets are handled in both custom modes; any other class_1309 only in GAMEMODE
     * with a selection; any remaining target only in CIVILIAN_MODE. A class_1309 in GAMEMODE with
     * nothing selected falls through to the original attack.
     */
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    public void attack(class_1657 pPlayer, class_1297 pTargetEntity, CallbackInfo ci) {
        MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_3712;
        ClientSettlement clientSettlement = minesettlementsClient.getClientSettlement();

        if(pTargetEntity instanceof Civilian civilian) {
            // A Civilian is never attacked in GAMEMODE. One of the settlement's own civilians
            // becomes the sole selection, any other becomes the next target of the current
            // selection, and with no initialized settlement the cancel is the only effect.
            if(this.method_2920() == Minesettlements.GAMEMODE) {
                if(minesettlementsClient.getClientSettlement().isInitialized()) {
                    if(clientSettlement.containsCivilian(civilian))
                        clientSettlement.setSelectedCivilians(ImmutableList.of(civilian));
                    else if(clientSettlement.isAnyCivilianSelected()) {
                        List<Civilian> civils = clientSettlement.getSelectedCivilians();
                        ClientNetworking.send(new SetCivilianNextTarget(
                                civils.stream().map(class_1297::method_5628).toList(), civilian.method_5628()));
                    }
                }
                ci.cancel();
            } else if (this.method_2920() == Minesettlements.CIVILIAN_MODE) {
                // Own civilians cannot be hit. Attacking another Civilian while the held item's
                // ToolType is not Sword puts a random item from RegistryItems.SWORDS straight into
                // the local main hand via method_6122, and the attack then proceeds.
                if(clientSettlement.containsCivilian(civilian))
                    ci.cancel();
                else if(ToolType.getItemToolType(pPlayer.method_6047().method_7909()) != ToolType.Sword){
                    pPlayer.method_6122(class_1268.field_5808, new class_1799(Utils.getRandomItemFromReg(RegistryItems.SWORDS)));
                }
            }
        } else if (pTargetEntity instanceof class_1309 living && this.method_2920() == Minesettlements.GAMEMODE && clientSettlement.isAnyCivilianSelected()) {
            // In GAMEMODE, with civilians selected, a living target is handed to them instead of
            // attacked.
            List<Civilian> civils = clientSettlement.getSelectedCivilians();
            ClientNetworking.send(new SetCivilianNextTarget(
                    civils.stream().map(class_1297::method_5628).toList(), living.method_5628()));
            ci.cancel();
        } else if(this.method_2920() == Minesettlements.CIVILIAN_MODE) {
            if(ToolType.getItemToolType(pPlayer.method_6047().method_7909()) != ToolType.Sword)
            ClientNetworking.send(new SetItemInFakeCivilianPacket(new class_1799(Utils.getRandomItemFromReg(RegistryItems.SWORDS))));
        }
    }
}
