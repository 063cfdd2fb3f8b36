/*
 * Contract through which client code reaches the settlement-related client components, with two
 * static lookups that fetch the manager from a class_310. Both lookups cast the client to
 * MinesettlementsClient, so they only work when the client object implements that interface;
 * otherwise a ClassCastException is thrown. The default overloads unpack a tuple so callers can
 * pass a queued pair or triple of message arguments straight in.
 */
package com.galtara.minesettlements.client.manager;

import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.client.renderer.blocks.SingleBlockRenderer;
import com.galtara.minesettlements.client.renderer.hud.SettlementHUD;
import com.galtara.minesettlements.client.renderer.hud.text.ChoiceRenderer;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessageRenderer;
import com.galtara.minesettlements.client.renderer.selection.ITaskRenderManager;
import com.galtara.minesettlements.client.renderer.workarea.IWorkAreaManager;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.settlement.client.ClientSettlement;

import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_3545;

import org.apache.commons.lang3.tuple.Triple;

public interface IClientManager {

    SettlementHUD getHud();

    SingleBlockRenderer getSingleBlockRenderer();

    SelectionManager getSelectionManager();

    ClientSettlement getClientSettlement();

    ITaskRenderManager getTaskRenderManager();

    TextMessageRenderer getTextMessageRenderer();

    IWorkAreaManager getWorkAreaManager();

    class_310 getClient();

    void createNewTextRenderer(String text, Consumer<class_310> minecraftConsumer);

    /**
     * Passes method_15442 as the text and method_15441 as the consumer to the two-argument form.
     */
    default void createNewTextRenderer(class_3545<String, Consumer<class_310>> tuple) {
        createNewTextRenderer(tuple.method_15442(), tuple.method_15441());
    }

    void createChoice(String text, ChoiceRenderer.Choice choice1, ChoiceRenderer.Choice choice2);

    /**
     * Left is the text, middle the first choice and right the second choice.
     */
    default void createChoice(Triple<String,ChoiceRenderer.Choice,ChoiceRenderer.Choice> triple) {
        createChoice(triple.getLeft(),triple.getMiddle(),triple.getRight());
    }

    void clearTextRenderer();

    void setError(com.galtara.minesettlements.client.renderer.hud.error.Error error);

    com.galtara.minesettlements.client.renderer.hud.error.Error getError();

    void invokeMixinMethod(ClassListeners.Listener listener, Object ... args);

    <O> O invokeMixinMethodWithReturn(ClassListeners.ReturnableListener<O> listener, Object ... args);

    void resetData();

    /**
     * Uses the given client instead of the global one, which lets callbacks that already hold a
     * client find its manager.
     */
    static IClientManager getClientManager(class_310 minecraft) {
        return ((MinesettlementsClient) minecraft).getClientManager();
    }

    /**
     * Looks up the manager on the client returned by the static class_310.method_1551, for code
     * that holds no client reference.
     */
    static IClientManager getInstance() {
        return ((MinesettlementsClient) class_310.method_1551()).getClientManager();
    }


}
