/*
 * Describes the client-side hooks. They give access to the client manager, HUD, settlement and
 * task renderer, and they show text prompts, two-way choices and errors and set the camera
 * civilian. Each of the two default overloads unpacks a pair or a triple and forwards it to an
 * abstract method, so implementers write only the unpacked versions.
 */
package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.renderer.ChoiceRenderer;
import com.galtara.minesettlements.renderer.CivilianInterface;
import com.galtara.minesettlements.renderer.TaskRenderer;
import com.galtara.minesettlements.renderer.hud.SettlementHUD;
import com.galtara.minesettlements.selection.SelectionManager;
import com.galtara.minesettlements.settlement.ClientSettlement;

import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_3545;

import org.apache.commons.lang3.tuple.Triple;

public interface MinesettlementsClient {
   IClientManager getClientManager();

    // The first Fabric version's client members, kept for its classes; the newest client does not
    // implement them.
    SelectionManager getSelectionManager();

    ClientSettlement getClientSettlement();

    TaskRenderer getTaskRenderer();

    /**
     * The pair's generic types fix the split: the String element is the text, the Consumer element
     * the action.
     */
    default void createNewTextRenderer(class_3545<String, Consumer<class_310>> tuple) {
        createNewTextRenderer(tuple.method_15442(), tuple.method_15441());
    }

    void createNewTextRenderer(String text, Consumer<class_310> action);

    /**
     * Left is the text; middle and right become c1 and c2 in that order.
     */
    default void createChoice(Triple<String, ChoiceRenderer.Choice, ChoiceRenderer.Choice> triple) {
        createChoice(triple.getLeft(), triple.getMiddle(), triple.getRight());
    }

    void createChoice(String text, ChoiceRenderer.Choice c1, ChoiceRenderer.Choice c2);

    void clearTextRenderer();

    SettlementHUD getHud();

    CivilianInterface getCameraCivilian();

    void setCameraCivilian(CivilianInterface civilian);

    void setError(com.galtara.minesettlements.renderer.Error error);
}
