/*
 * Drives the client's mouse selection of blocks and civilians and turns a finished block selection
 * into a task sent over the network. click is the entry point: it starts, finishes or cancels a
 * block selection, or starts a civilian drag. tick is called with the position under the cursor
 * and the render state, and it extends and draws whichever selections are active. A block
 * selection and its renderer are always set and cleared together. The selection type and building
 * block chosen beforehand decide which kind of selection a click starts.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.selection.AreaSelectionRenderer;
import com.galtara.minesettlements.client.renderer.selection.CiviliansSelectionRenderer;
import com.galtara.minesettlements.client.renderer.selection.FillBlocksSelectionRenderer;
import com.galtara.minesettlements.client.renderer.selection.PathSelectionRenderer;
import com.galtara.minesettlements.client.renderer.selection.SelectionRenderer;
import com.galtara.minesettlements.client.renderer.selection.TreeSelectionRenderer;
import com.galtara.minesettlements.client.selection.tree.TreeSelection;
import com.galtara.minesettlements.entities.ai.tasks.IRenderableTask;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.interfaces.MinesettlementsKeyboard;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.client.ClientSettlement;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class SelectionManager implements ISelectionManager {
    private Selection selection;
    private SelectionRenderer<?> selectionRenderer;
    private final class_310 minecraft;

    private CiviliansSelection civiliansSelection;
    private CiviliansSelectionRenderer civiliansSelectionRenderer;

    /**
     * Chosen before clicking; while it is null, clicks go to civilian selection instead of block
     * selection.
     */
    private SelectionType selectionType;

    /**
     * Block used by FILL selections; a right click can only start one while this is set.
     */
    private class_2680 buildingBlock;


    public SelectionManager(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public boolean isSelectingCivilians() {
        return civiliansSelection != null;
    }

    @Override
    public boolean isSelecting() {
        return selection != null;
    }

    @Override
    public void startSelection(class_2338 pos, class_2680 state) {
        // Only FILL is handled here, so for any other type nothing starts, but buildingBlock is
        // still overwritten below.
        switch(selectionType) {
            case FILL -> {
                selection = new FillBlocksSelection(pos, state);
                selectionRenderer = new FillBlocksSelectionRenderer(minecraft, (FillBlocksSelection) selection);
            }
        }

        buildingBlock = state;
    }

    @Override
    public void startSelection(class_2338 pos) {
        switch(selectionType) {
            case DESTROY -> {
                selection = new AreaSelection(pos);
                selectionRenderer = new AreaSelectionRenderer(minecraft, (AreaSelection) selection);
            }
            case PATH -> {
                selection = new PathSelection(pos);
                selectionRenderer = new PathSelectionRenderer(minecraft, (PathSelection) selection);
            }
            case TREE -> {
                // If the clicked block fails the log check, the method returns with selection
                // still null, so isSelecting stays false and the next click is handled as a fresh
                // start.
                class_2680 state = minecraft.field_1687.method_8320(pos);
                // a tree selection has to start on a log
                if(!state.method_26164(class_3481.field_15475)) return;

                selection = new TreeSelection(pos, minecraft.field_1687);
                selectionRenderer = new TreeSelectionRenderer(minecraft, (TreeSelection) selection);
            }
        }
    }

    @Override
    public void startCivilianSelection(class_2338 pos) {
        civiliansSelection = new CiviliansSelection(pos);
        civiliansSelectionRenderer = new CiviliansSelectionRenderer(civiliansSelection, minecraft);
    }

    @Override
    public void tick(class_2338 rightPos, class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // Runs every frame: the second position follows the cursor before drawing, so the preview
        // tracks the mouse.
        if(selection != null) {
            selection.selectSecondPos(rightPos);
            selectionRenderer.render(matrixStack, vertex, rightPos, camera, renderer);
        }

        if(civiliansSelection != null) {
            // The civilian box grows only while the mouse drags. Releasing drops the selection,
            // but the renderer field is kept, so it still draws once more this frame.
            boolean b = ((MinesettlementsMouse)minecraft.field_1729).isDragging();
            if(b) {
                civiliansSelection.selectPos(rightPos);
            } else {
                civiliansSelection = null;
            }
            civiliansSelectionRenderer.render(matrixStack, vertex, camera, renderer);
        }
    }

    @Override
    public void resetSelection() {
        selection = null;
        selectionRenderer = null;

        // holding shift keeps the current selection type and block for the next selection
        if(!((MinesettlementsKeyboard)minecraft.field_1774).isShifting()) {
            selectionType = null;
            buildingBlock = null;
        }
    }

    @Override
    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }

    public void setBuildingBlock(class_2680 buildingBlock) {
        this.buildingBlock = buildingBlock;
    }

    @Override
    public void click(Click click, class_2338 pos) {
        // While a block selection is active, a click with the selection's own button finishes it
        // and the other button cancels it. For example, a tree selection reports LEFT, so a second
        // left click sends its task and a right click drops it.
        if(isSelecting()) {
            if (selection.getClickType() == click) createAndSendTask();
            else resetSelection();
        } else {
            if (selectionType != null) {
                minecraft.field_1724.method_5998(class_1268.field_5808).method_7909();
                switch (click) {
                    case LEFT -> {
                        // A click only starts a selection when it matches the type's button, so a
                        // right click with DESTROY chosen does nothing.
                        if (selectionType.getClick() == Click.LEFT)
                            startSelection(pos);
                    }
                    case RIGHT -> {
                        if (selectionType.getClick() == Click.RIGHT && buildingBlock != null)
                            startSelection(pos, buildingBlock);
                    }
                }
            }
            else {
                IClientManager client = IClientManager.getClientManager(minecraft);
                ClientSettlement clientSettlement = client.getClientSettlement();

                // With no type chosen, a right click while civilians are selected clears them; any
                // other click begins a civilian drag selection.
                if (click == Click.RIGHT && clientSettlement.isAnyCivilianSelected()) {
                    clientSettlement.setSelectedCivilians(null);
                } else {
                    startCivilianSelection(pos);
                }
            }
        }

    }

    @Override
    public void createAndSendTask() {
        // Needs an active selection, since the task is built from it before being sent through
        // ClientNetworking.
        ITask task = selection.createTask(minecraft.field_1687);
        ClientNetworking.send(new CreateTaskPacket(task));

        // Renderable tasks are also registered locally under the task's id, so they keep drawing
        // after the selection is reset below.
        if(task instanceof IRenderableTask iRenderableTask) {
            IClientManager.getClientManager(minecraft).getTaskRenderManager().addTask(task.getId(), iRenderableTask);
        }

        resetSelection();
    }

    public enum Click {
        RIGHT, LEFT
    }

    /**
     * Each type records the button that starts it. FILL is the only right-click type, so
     * needsBlock is true just for FILL, which matches the buildingBlock check in click.
     */
    public enum SelectionType {
        FILL(Click.RIGHT),
        DESTROY(Click.LEFT),
        PATH(Click.LEFT),
        TREE(Click.LEFT);

        private final Click click;

        SelectionType(Click click) {
            this.click = click;
        }



        public Click getClick() {
            return click;
        }

        public boolean needsBlock() {
            return click == Click.RIGHT;
        }
    }
}
