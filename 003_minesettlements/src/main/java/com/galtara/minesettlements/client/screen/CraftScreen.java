/*
 * A settlement crafting dialog: the player picks how many of the menu's item to order, then
 * confirms. The count lives only as text in one field. The plus and minus buttons and mouse
 * scrolling all go through modifyValue, which keeps it at 1 or more. Confirm looks up the client
 * settlement's recipe for the stack's item, sends one CreateTaskPacket per unit to the server,
 * then closes the screen.
 */
package com.galtara.minesettlements.client.screen;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.TextTextureButton;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;
import com.galtara.minesettlements.menus.CraftMenu;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class CraftScreen extends class_465<CraftMenu> {

    private static final class_2960 BG_TEXTURE = new class_2960("minesettlements", "textures/gui/crafting_menu_da.png");

    /**
     * Full size of the background texture sheet, passed both to the background draw and to the two
     * step buttons so texture coordinates are measured against a 256 by 84 sheet.
     */
    private final int textureWidth;
    private final int textureHeight;

    private class_342 textFieldWidget;

    /**
     * Taken from the menu once at construction; on confirm its item is the key used to look up the
     * crafting recipe.
     */
    private final class_1799 stack;

    /**
     * Set in init and used by the foreground draw, so the title sits 5 pixels right of and 20
     * pixels below the panel's top-left corner.
     */
    private int textX, textY;


    public CraftScreen(CraftMenu container, class_1661 playerInventory, class_2561 text) {
        super(container, playerInventory, text);
        this.stack = container.getStack();

        // The panel is drawn at 176 by 84, so only the left 176 pixels of the 256-wide sheet
        // appear as background.
        this.field_2792 = 176;
        this.field_2779 = 84;
        this.textureWidth = 256;
        this.textureHeight = 84;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.textX = 5;
        this.textY = 20;
        // Passing the old field as the copy source carries its text over when init runs again, for
        // example after a resize. On the first open it is still null, so the field starts empty.
        textFieldWidget =
                new class_342(
                        field_22793,
                        field_2776 + 62,
                        field_2800 + 38,
                        45,
                        18,
                        textFieldWidget,
                        class_2561.method_43470("Count"));
        // An empty field is seeded with 1, so the count always starts from a number that
        // modifyValue and the confirm action can parse.
        if (textFieldWidget.method_1882().isEmpty()) {
            textFieldWidget.method_1852("1");
        }
        textFieldWidget.method_1862(true);
        textFieldWidget.method_1858(false);
        textFieldWidget.method_1856(false);
        textFieldWidget.method_1888(false);
        textFieldWidget.field_22763 = true;
        textFieldWidget.method_1860(14737632);
        textFieldWidget.method_25407(true);
        method_37063(textFieldWidget);

        class_4185 confirmButton =
                new class_4185(
                        field_2776 + 48,
                        field_2800 + 60,
                        80,
                        20,
                        class_2561.method_43470("Confirm"),
                        button -> {
                            // The recipe is resolved at click time from the client-side
                            // settlement, not when the screen opens.
                            CraftingRecipe recipe =
                                    IClientManager.getInstance()
                                            .getClientSettlement()
                                            .getClientCraftingManager()
                                            .getCraftableRecipe(stack.method_7909());
                            // CraftTask takes no count, so one task is sent per unit the field
                            // holds.
                            int count = Integer.parseInt(textFieldWidget.method_1882());
                            // With the field at 3, three separate packets are sent, each carrying
                            // its own CraftTask built with the client world and the same recipe.
                            for (int i = 0; i < count; i++) {
                                ClientNetworking.send(
                                        new CreateTaskPacket(
                                                new CraftTask(
                                                        field_22787.field_1687,
                                                        recipe)));
                            }
                            // Setting the screen to null closes the dialog once every task packet
                            // has been sent.
                            field_22787.method_1507(null);
                        });

        method_37063(confirmButton);

        TextTextureButton add =
                new TextTextureButton(
                        field_2776 + 120,
                        field_2800 + 32,
                        20,
                        20,
                        176,
                        0,
                        20,
                        BG_TEXTURE,
                        textureWidth,
                        textureHeight,
                        class_2561.method_43470("+"),
                        button -> modifyValue(true));
        TextTextureButton subtract =
                new TextTextureButton(
                        field_2776 + 30,
                        field_2800 + 32,
                        20,
                        20,
                        176,
                        0,
                        20,
                        BG_TEXTURE,
                        textureWidth,
                        textureHeight,
                        class_2561.method_43470("-"),
                        button -> modifyValue(false));
        method_37063(add);
        method_37063(subtract);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        super.method_25394(matrices, mouseX, mouseY, delta);
        method_2380(matrices, mouseX, mouseY);
    }

    /**
     * The new value is clamped at 1, so a decrement from 1 gives 0 and is written back as 1, while
     * increments have no upper bound.
     */
    public void modifyValue(boolean add) {
        int count = Integer.parseInt(textFieldWidget.method_1882());
        if (add) {
            count++;
        } else {
            count--;
        }
        textFieldWidget.method_1852(String.valueOf(Math.max(1, count)));
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Any positive scroll amount adds one and any zero or negative amount subtracts one.
        // Returning true marks the scroll as handled.
        modifyValue(amount > 0);
        return true;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderTexture(0, BG_TEXTURE);
        // Copies the 176 by 84 region at the sheet's top-left corner to the panel position.
        method_25290(matrices, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, textureWidth, textureHeight);
    }

    @Override
    protected void method_2388(class_4587 matrices, int mouseX, int mouseY) {
        // Coordinates here are relative to the panel's top-left corner, not to the whole window.
        field_22793.method_1729(matrices, "Crafting", textX, textY, 0xFFFFFF);
    }
}
