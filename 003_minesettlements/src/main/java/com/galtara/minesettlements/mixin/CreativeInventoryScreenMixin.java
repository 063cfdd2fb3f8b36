/*
 * Replaces class_481's menu with an InventoryMenu, and fills it from the client settlement instead
 * of the tab's own items, while GameModeUtils reports the client game mode. In that mode
 * setSelectedTab is cancelled and rebuilt. The resource manager's stacks come first, then one
 * stack tagged toBeCrafted for each craftable item the resource manager lacks. The no-argument
 * setSelectedTab repeats that build for the current tab, and removed clears
 * InventoryMenu.isSelectingBlock.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.interfaces.MinesettlementsCreativeInventory;
import com.galtara.minesettlements.menus.InventoryMenu;
import com.galtara.minesettlements.utils.GameModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_481;
import net.minecraft.class_485;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin extends class_485<class_481.class_483> implements MinesettlementsCreativeInventory {
    @Shadow @Final static class_1277 field_2895;

    @Shadow protected abstract void method_25426();

    @Shadow public abstract void method_25432();

    @Shadow protected abstract void method_2466(class_1761 creativeModeTab);

    @Shadow private static int field_2896;

    @Shadow private float field_2890;

    @Shadow public abstract int method_2469();

    public CreativeInventoryScreenMixin(class_481.class_483 abstractContainerMenu, class_1661 inventoryPlayer, class_2561 component) {
        super(abstractContainerMenu, inventoryPlayer, component);
    }

    @Inject(at = @At("RETURN"), method = "<init>")
    public void init(class_1657 playerEntity, CallbackInfo callbackInfo) {
        if (GameModeUtils.isInClientGamemode()) {
            // The static container field_2895 is handed to InventoryMenu, whose constructor clears
            // it and lays its 45 slots over it.
            this.field_2797 = new InventoryMenu(playerEntity, field_2895);
            // The player's field_7512 is pointed at the same menu, so the screen and the player
            // refer to one object.
            playerEntity.field_7512 = this.field_2797;
        }
    }

    @Inject(at = @At("HEAD"), method = "setSelectedTab", cancellable = true)
    public void selectTab(class_1761 group, CallbackInfo callbackInfo) {
        if (GameModeUtils.isInClientGamemode()) {
            // The tab index is stored here because the cancelled original no longer records it.
            field_2896 = group.method_7741();
            this.field_2793.clear();
            var itemPickerMenu = (class_481.class_483) this.field_2797;
            itemPickerMenu.field_2897.clear();

            var clientManager = IClientManager.getClientManager(this.field_22787);
            itemPickerMenu.field_2897.addAll(clientManager.getClientSettlement()
                    .getClientResourceManager().getAllStacks());

            // Keeps the craftables that the resource manager does not have, and wraps each one in
            // a new stack with a true toBeCrafted flag.
            var itemStacks = new ArrayList<>(
                    clientManager.getClientSettlement()
                        .getClientCraftingManager().getListOfCraftables().stream()
                        .filter(item -> !clientManager
                                .getClientSettlement().getClientResourceManager()
                                .hasItem(item))
                        .map(item -> {
                            var itemStack = new class_1799(item);
                            itemStack.method_7948().method_10556("toBeCrafted", true);
                            return itemStack;
                        }).toList());

            var howManyItems = howManyItems(itemStacks);
            // removeIf checks elements in order and decrements each item's count, so only the last
            // copy of a repeated item survives. For [A, B, A], the counts are A=2 and B=1. The
            // first A has 2 > 1, so it is removed and A drops to 1. B and the last A are kept,
            // which leaves [B, A].
            itemStacks.removeIf(itemStack -> {
                var b = howManyItems.get(itemStack.method_7909()) > 1;
                howManyItems.put(itemStack.method_7909(), howManyItems.get(itemStack.method_7909()) - 1);
                return b;
            });

            itemPickerMenu.field_2897.addAll(itemStacks);
            // field_2890 is zeroed together with the call using 0.0F, so the stored value and the
            // shown rows both start at the top.
            this.field_2890 = 0.0F;
            itemPickerMenu.method_2473(0.0F);
            // Cancelling stops the original from refilling the list with the tab's own items.
            callbackInfo.cancel();
        }
    }

    private Map<class_1792, Integer> howManyItems(List<class_1799> stacks) {
        var howManyItems = new HashMap<class_1792, Integer>();
        for (class_1799 stack : stacks) {
            var item = stack.method_7909();
            howManyItems.put(item, howManyItems.getOrDefault(item, 0) + 1);
        }
        return howManyItems;
    }

    /**
     * Re-selects the currently selected tab.
     */
    @Override
    public void setSelectedTab() {
        // Looks up the current tab with method_2469 and selects it again. In client game mode this
        // re-enters selectTab above and rebuilds the list.
        method_2466(class_1761.field_7921[method_2469()]);
    }

    @Inject(method = "removed", at = @At("HEAD"))
    public void removed(CallbackInfo callbackInfo) {
        // Runs at HEAD of removed, so a pending block pick never carries over to the next time the
        // screen opens.
        InventoryMenu.isSelectingBlock = false;
    }
}
