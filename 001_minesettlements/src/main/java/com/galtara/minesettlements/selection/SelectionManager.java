/*
 * Tracks the client's current block selection and its civilian drag selection, and turns mouse
 * clicks into them. A hotbar button sets selectionType. The next click of that type's button
 * starts a Selection and a matching renderer, and tick then feeds the hovered position into it and
 * draws it on each call. A second click either confirms and sends the task or, with the other
 * button, cancels. With no selection type, clicks start or clear a civilian selection instead,
 * which follows the hovered position while the mouse is dragging.
 */
package com.galtara.minesettlements.selection;

import com.galtara.minesettlements.entities.ai.tasks.IRenderableTask;
import com.galtara.minesettlements.entities.ai.tasks.Task;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsKeyboard;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;
import com.galtara.minesettlements.packet.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.renderer.selection.AreaSelectionRenderer;
import com.galtara.minesettlements.renderer.selection.CiviliansSelectionRenderer;
import com.galtara.minesettlements.renderer.selection.FillBlocksSelectionRenderer;
import com.galtara.minesettlements.renderer.selection.PathSelectionRenderer;
import com.galtara.minesettlements.renderer.selection.SelectionRenderer;
import com.galtara.minesettlements.renderer.selection.TreeSelectionRenderer;
import com.galtara.minesettlements.selection.tree.TreeSelection;
import com.galtara.minesettlements.settlement.ClientSettlement;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class SelectionManager {

    /**
     * selection and selectionRenderer are always set and cleared together; tick renders through
     * selectionRenderer whenever selection is non-null.
     */
    private Selection selection;

    private SelectionRenderer<?> selectionRenderer;

    private final class_310 minecraft;

    private CiviliansSelection civiliansSelection;
    private CiviliansSelectionRenderer civiliansSelectionRenderer;

    /**
     * Null means no selection mode is active, which sends clicks to the civilian branch of click.
     */
    private SelectionType selectionType;


    public SelectionManager(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    public boolean isSelectingCivilians() {
        return this.civiliansSelection != null;
    }

    public CiviliansSelection getCiviliansSelection() {
        return civiliansSelection;
    }

    public boolean isSelecting() {
        return this.selection != null;
    }


    /**
     * Only FILL is handled, and any other type leaves the current selection unchanged. click
     * reaches this overload only with a RIGHT-click type, and FILL is the only such type.
     */
    public void startSelection(class_2338 pos, class_2680 state) {
        switch (selectionType) {
            case FILL -> {
                selection = new FillBlocksSelection(pos, state);
                selectionRenderer = new FillBlocksSelectionRenderer(minecraft, (FillBlocksSelection) selection);
            }
        }

    }

    /**
     * selectionType must be non-null, because switching on null throws. click calls this only when
     * the type's click is LEFT, meaning DESTROY, PATH or TREE, so a selection always exists by the
     * check below.
     */
    public void startSelection(class_2338 pos) {
        switch (selectionType) {
            case DESTROY -> {
                selection = new AreaSelection(pos);
                selectionRenderer = new AreaSelectionRenderer(minecraft, (AreaSelection) selection);
            }

            case PATH -> {
                selection = new PathSelection(pos);
                selectionRenderer = new PathSelectionRenderer(minecraft, (PathSelection) selection);
            }
            case TREE -> {
                selection = new TreeSelection(pos, minecraft.field_1687);
                selectionRenderer = new TreeSelectionRenderer(minecraft, (TreeSelection) selection);
            }
        }

        // A selection that needs no second position is confirmed and sent at once.
        if(!selection.requiresTwoPositions()) {
            this.createAndSendSelection();
        }
    }

    public void startCivilianSelection(class_2338 pos) {
        this.civiliansSelection = new CiviliansSelection(pos);
        this.civiliansSelectionRenderer = new CiviliansSelectionRenderer(civiliansSelection, minecraft);
    }

    /**
     * Meant to run once per frame with the hovered position. selectSecondPos must come before
     * render because getPositions reads the end that it sets.
     */
    public void tick(class_2338 rightPos, class_4587 poseStack, class_4588 vertexConsumer, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        if (selection != null) {
            selection.selectSecondPos(rightPos);
            selectionRenderer.render(poseStack, vertexConsumer, rightPos, camera, renderer);
        }
        if (civiliansSelection != null) {
            boolean b = ((MinesettlementsMouse) minecraft.field_1729).isDragging();

            // While dragging, the box's end follows rightPos. On release the field is cleared, but
            // the renderer keeps its own reference and still renders on this call, which stores
            // the final civilian set on the client settlement. Later calls skip this block.
            if(b) {
                civiliansSelection.selectPos(rightPos);
            }
            else {
                civiliansSelection = null;
            }

           civiliansSelectionRenderer.render(poseStack, vertexConsumer, camera, renderer);
        }
    }

    public void resetSelection() {
        this.selection = null;
        this.selectionRenderer = null;

        // While shift is held the selection type is kept, so the next matching click starts
        // another selection of the same kind without reopening the menu.
        if(!((MinesettlementsKeyboard) minecraft.field_1774).isShifting()) {
            this.selectionType = null;
        }

    }

    public void resetCivilianSelection() {
        this.civiliansSelection = null;
        this.civiliansSelectionRenderer = null;
    }

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }


    /**
     * Example: with DESTROY set and nothing selected, a left click starts an AreaSelection. The
     * next left click matches its LEFT click type and sends a ClearAreaTask, while a right click
     * cancels through resetSelection instead.
     */
    public void click(Click click, class_2338 pos) {
        if(isSelecting()) {
            if(selection.getClickType() == click) {
                createAndSendSelection();
            }
            else {
                resetSelection();
            }
        }
        else if(selectionType != null) {
            // Read on every click, but only the RIGHT case uses it. A fill starts only when the
            // held item is a class_1747, and the fill state is taken from that item.
            class_1792 inHand = minecraft.field_1724.method_5998(class_1268.field_5808).method_7909();

            switch (click) {
                case LEFT -> {
                    if(selectionType.getClick() == Click.LEFT) {
                        startSelection(pos);
                    }
                }
                case RIGHT -> {
                    if(selectionType.getClick() == Click.RIGHT && inHand instanceof class_1747 item) {
                        startSelection(pos, item.method_7711().method_9564());
                    }
                }
            }
        } else {
            MinesettlementsClient client = (MinesettlementsClient) minecraft;
            ClientSettlement clientSettlement = client.getClientSettlement();

            //right-clicking while civilians are selected deselects them
            if(click == Click.RIGHT && clientSettlement.isAnyCivilianSelected()) {
                clientSettlement.setSelectedCivilians(null);
            } else {
                startCivilianSelection(pos);
            }
        }
    }

    /**
     * Requires an active selection. The task is built before resetSelection drops the selection,
     * and renderable tasks are registered with the task renderer under the task's id.
     */
    public void createAndSendSelection() {
        Task<?> task = selection.createTask(minecraft.field_1687);
        ClientNetworking.send(new CreateTaskPacket(task));
        if(task instanceof IRenderableTask iRenderableTask) {
            MinesettlementsClient client =  (MinesettlementsClient) minecraft;
            client.getTaskRenderer().addTask(task.getId(), iRenderableTask);
        }
        resetSelection();
    }






    public enum Click {
        RIGHT, LEFT
    }


    /**
     * Each type's click chooses the button that starts it in click. The created Selection reports
     * its own click type, which is used for confirming; for FILL, DESTROY and PATH the two click
     * types match.
     */
    public enum SelectionType {
        FILL (Click.RIGHT), DESTROY (Click.LEFT), PATH (Click.LEFT), TREE (Click.LEFT);
        private final Click click;

        SelectionType(Click click) {
            this.click = click;
        }

        public Click getClick() {
            return click;
        }
    }
}
