/*
 * The selection menu, with four item-icon buttons for fill, destroy, path and tree. Each button
 * switches the client's selection manager to its selection type and then closes this menu through
 * the hotbar renderer. Each also has a tooltip that explains the clicks that follow.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar.menus;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.hotbar.HotbarButton;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.menus.InventoryMenu;

import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_490;

public class SelectionHotbarMenu extends HotbarMenu {

    public SelectionHotbarMenu(class_310 minecraft, String name) {
        super(minecraft, name);

        // Looked up once here and captured by every button action below.
        IClientManager client = IClientManager.getClientManager(minecraft);

        this.buttons.add(new HotbarButton(class_1802.field_20390.method_7854(), button -> {
                    // The flag is set before the class_490 screen is created and opened for
                    // field_1724.
                    InventoryMenu.isSelectingBlock = true;
                    minecraft.method_1577().method_4912();
                    minecraft.method_1507(new class_490(minecraft.field_1724));

                    client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.FILL);
                    // Passing null closes the menu, so no menu stays open after a choice.
                    client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
                },

                """
                        Fill blocks in an area\s
                        Right click a block then another one to create the area that will be filled with blocks"""));

        this.buttons.add(new HotbarButton(class_1802.field_8377.method_7854(), button -> {

            // Unlike fill, this button and the two after it only change the selection type and
            // open no screen.
            client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.DESTROY);
            client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
        }, "Clear an area \nLeft click a block then another one to create the area that will be cleared"));

        this.buttons.add(new HotbarButton(class_1802.field_8519.method_7854(), button -> {
            client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.PATH);
            client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
        }, "Create a path \nLeft click 2 different blocks to create a path between them"));

        this.buttons.add(new HotbarButton(class_1802.field_8583.method_7854(), button -> {
            client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.TREE);
            client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
        }, "Break a tree \nLeft click a tree and then right click if you want to cancel or left click again to confirm"));
    }

}
