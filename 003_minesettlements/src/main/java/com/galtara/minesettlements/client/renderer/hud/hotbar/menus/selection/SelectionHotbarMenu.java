/*
 * Builds a hotbar menu of four buttons, each of which switches the client's selection manager to
 * one selection type (fill, destroy, path or tree) and then sets the hotbar renderer's selected
 * menu to null. Buttons are appended to the inherited buttons list in the order shown here. The
 * fill button also sets the static InventoryMenu.isSelectingBlock flag and opens a class_490
 * screen before changing the type.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar.menus.selection;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.hotbar.HotbarButton;
import com.galtara.minesettlements.client.renderer.hud.hotbar.menus.HotbarMenu;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.menus.InventoryMenu;

import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_490;

public class SelectionHotbarMenu extends HotbarMenu {

    /**
     * The client manager is looked up once and captured by every button callback, so all four act
     * on the same selection manager and HUD.
     */
    public SelectionHotbarMenu(class_310 minecraft, String name) {
            super(minecraft, name);
            IClientManager client = IClientManager.getClientManager(minecraft);
            buttons.add(new HotbarButton(class_1802.field_20390.method_7854(), button -> {
                // The flag is set before the screen is opened, so code that reads this static flag
                // while that screen is shown sees it as true.
                InventoryMenu.isSelectingBlock = true;
                minecraft.method_1577().method_4912();
                minecraft.method_1507(new class_490(minecraft.field_1724));
                client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.FILL);
                // The selection type is set before the menu is deselected; each of the other three
                // buttons ends with the same two steps.
                client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
            }, "Fill blocks in an area \n" +
                "Right click a block then another one to create the area that will be filled with blocks"));
            buttons.add(new HotbarButton(class_1802.field_8377.method_7854(), button -> {
                client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.DESTROY);
                client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
            }, "Clear an area \n" +
                "Left click a block then another one to create the area that will be cleared"));
            buttons.add(new HotbarButton(class_1802.field_8519.method_7854(), button -> {
                client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.PATH);
                client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
            }, "Create a path \n" +
                "Left click 2 different blocks to create a path between them"));
            buttons.add(new HotbarButton(class_1802.field_8583.method_7854(), button -> {
                client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.TREE);
                client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
            }, "Break a tree \n" +
                "Left click a tree and then right click if you want to cancel or left click again to confirm"));
    }
}
