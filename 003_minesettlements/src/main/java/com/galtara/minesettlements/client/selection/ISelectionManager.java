/*
 * Contract for driving selections from the client. It starts a block, fill or civilian selection
 * at a position and ticks with the current matrix stack, vertex consumer and camera. It also
 * handles clicks, switches SelectionManager.SelectionType, resets, and turns the current selection
 * into a task.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface ISelectionManager {


    boolean isSelectingCivilians();

    boolean isSelecting();

    /**
     * The class_2680 argument matches the state that FillBlocksSelection stores as fillWith.
     */
    void startSelection(class_2338 pos, class_2680 fillWith);

    void startSelection(class_2338 pos);

    void startCivilianSelection(class_2338 pos);

    void tick(class_2338 pos, class_4587 matrixStack, class_4588 vertexConsumer, class_4184 camera,
              final MinesettlementsLevelRenderer levelRenderer);

    void resetSelection();

    void setSelectionType(SelectionManager.SelectionType type);

    void click(SelectionManager.Click click, class_2338 pos);

    void createAndSendTask();
}
