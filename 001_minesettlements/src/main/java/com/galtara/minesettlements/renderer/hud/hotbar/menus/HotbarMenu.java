/*
 * Builds and draws a hotbar menu of four buttons that switch the client into a selection mode. The
 * constructor wires each button's action to the client's SelectionManager and HUD. render
 * recomputes a centred layout on every call, stores the background rectangle in pos, and then
 * places and draws each button. pos is null until render has run once, so callers of getPos must
 * cope with that.
 */
package com.galtara.minesettlements.renderer.hud.hotbar.menus;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.renderer.hud.Rectangle;
import com.galtara.minesettlements.renderer.hud.hotbar.HotbarButton;
import com.galtara.minesettlements.selection.SelectionManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class HotbarMenu implements IHotbarMenu {

    /**
     * The order of this list is the left-to-right order that render lays the buttons out in.
     */
    private final List<HotbarButton> buttons =  new ArrayList<>();
    private final String name;
    private final class_310 minecraft;
    private Rectangle pos;

    public HotbarMenu(class_310 minecraft, String name) {
        this.minecraft = minecraft;
        this.name = name;
        
        // The minecraft object must also implement MinesettlementsClient, and every button action
        // below calls through this cast reference.
        MinesettlementsClient client = (MinesettlementsClient) minecraft;

        // This button does not change the selection type; it only hands an Error to the client.
        buttons.add(new HotbarButton(class_1802.field_20390.method_7854(), hotbarButton -> {
            client.setError(new com.galtara.minesettlements.renderer.Error("This feature is Disabled at the moment because you can't have items in hand", minecraft));
        }, """
                Fill blocks in an area\s
                Right click a block then another one to create the area that will be filled with blocks"""));

        // Sets DESTROY and then clears the hotbar renderer's selected menu, so the menu closes and
        // the next left click starts an AreaSelection in SelectionManager.click.
        buttons.add(new HotbarButton(class_1802.field_8377.method_7854(), hotbarButton -> {
            client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.DESTROY);
            client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
        }, """
                Clear an area\s
                Left click a block then another one to create the area that will be cleared"""));
        // Follows the same pattern with PATH, which SelectionManager also starts on a left click.
        buttons.add(new HotbarButton(class_1802.field_8519.method_7854(), hotbarButton -> {
            client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.PATH);
            client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
        }, """
                Create a path\s
                Left click 2 different blocks to create a path between them"""));
        // Follows the same pattern with TREE, which SelectionManager also starts on a left click.
        buttons.add(new HotbarButton(class_1802.field_8583.method_7854(), hotbarButton -> {
            client.getSelectionManager().setSelectionType(SelectionManager.SelectionType.TREE);
            client.getHud().getHotbarHudRenderer().setSelectedMenu(null);
        }, """
                Break a tree\s
                Left click a tree and then right click if you want to cancel or left click again to confirm"""));



    }

    @Override
    public void render(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
        // Worked example with the four buttons: width is 120 and x starts at (method_4486() - 120)
        // / 2, so the buttons land at x, x+25, x+50 and x+75.
        int width = buttons.size() * 30;

        int x = (minecraft.method_22683().method_4486() - width) / 2;
        int y = minecraft.method_22683().method_4502() - 80;

        // Rebuilt on every call from values read fresh from method_22683(), so getPos returns the
        // rectangle from the most recent render.
        pos = new Rectangle(y - 5, x - 5, minecraft.method_22683().method_4502() - 50, x + (buttons.size() * 25));

        fill(poseStack, pos, class_5253.class_5254.method_27764(255, 71, 35, 11));

        for (HotbarButton hotbarButton : buttons) {
            // The position is set before drawing. x advances before the draw call, which has no
            // effect on this button because it already holds its coordinates.
            hotbarButton.method_1893(x,y);
            x += 25;
            hotbarButton.method_25394(poseStack, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public Rectangle getPos() {
        return pos;
    }

    @Override
    public List<HotbarButton> getButtons() {
        // Returns the live list, not a copy; IHotbarMenu.getWidgets makes its own copy.
        return buttons;
    }

    @Override
    public String getMenuName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Two menus are equal when their names match, whatever their concrete IHotbarMenu class;
        // the buttons are not compared.
        if(obj instanceof IHotbarMenu menu) {
            return name.equals(menu.getMenuName());
        }
        return false;
    }
}
