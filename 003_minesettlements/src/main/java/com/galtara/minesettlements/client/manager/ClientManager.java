/*
 * Central client-side container that builds one SettlementHUD, ClientSettlement,
 * SingleBlockRenderer, SelectionManager, WorkAreaManager, TaskRenderManager and ClassListeners
 * from the class_310 client and hands them out through getters. Besides these fixed parts it keeps
 * two replaceable slots: the text message renderer currently shown (a plain message or a
 * ChoiceRenderer) and the current error, each null until set. The create methods size the message
 * panel from the client's class_1041 values. resetData puts the settlement, task rendering, HUD
 * requests and the static RegistryItems data back to their reset state and drops the message
 * renderer.
 */
package com.galtara.minesettlements.client.manager;

import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.client.renderer.blocks.SingleBlockRenderer;
import com.galtara.minesettlements.client.renderer.hud.SettlementHUD;
import com.galtara.minesettlements.client.renderer.hud.text.ChoiceRenderer;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessageRenderer;
import com.galtara.minesettlements.client.renderer.selection.ITaskRenderManager;
import com.galtara.minesettlements.client.renderer.selection.TaskRenderManager;
import com.galtara.minesettlements.client.renderer.workarea.IWorkAreaManager;
import com.galtara.minesettlements.client.renderer.workarea.WorkAreaManager;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.settlement.client.ClientSettlement;

import java.util.function.Consumer;

import net.minecraft.class_1041;
import net.minecraft.class_2585;
import net.minecraft.class_310;

public class ClientManager implements IClientManager {

    private final class_310 minecraftClient;
    private final SettlementHUD hud;
    private final ClientSettlement clientSettlement;
    private final SingleBlockRenderer singleBlockRenderer;
    private final SelectionManager selectionManager;
    private final TaskRenderManager taskRenderManager;
    private final IWorkAreaManager workAreaManager;
    private final ClassListeners classListeners;
    /**
     * Holds at most one message panel; each create call replaces it, and it is null before the
     * first create call and after clearTextRenderer.
     */
    private TextMessageRenderer textMessageRenderer;
    /**
     * Only stored and returned by setError/getError; null until setError is called.
     */
    private com.galtara.minesettlements.client.renderer.hud.error.Error currentShowingError;

    /**
     * Every component is created here once and never replaced, so the getters always return the
     * same instances for this client.
     */
    public ClientManager(class_310 client) {
        this.classListeners = new ClassListeners(this, client);
        this.hud = new SettlementHUD(client);
        this.clientSettlement = new ClientSettlement(client);
        this.singleBlockRenderer = new SingleBlockRenderer(client);
        this.selectionManager = new SelectionManager(client);
        this.workAreaManager = new WorkAreaManager(client);
        this.taskRenderManager = new TaskRenderManager();
        this.minecraftClient = client;
    }

    @Override
    public SettlementHUD getHud() {
        return this.hud;
    }

    @Override
    public SingleBlockRenderer getSingleBlockRenderer() {
        return this.singleBlockRenderer;
    }

    @Override
    public SelectionManager getSelectionManager() {
        return this.selectionManager;
    }

    @Override
    public ClientSettlement getClientSettlement() {
        return this.clientSettlement;
    }

    @Override
    public ITaskRenderManager getTaskRenderManager() {
        return this.taskRenderManager;
    }

    @Override
    public TextMessageRenderer getTextMessageRenderer() {
        return this.textMessageRenderer;
    }

    @Override
    public IWorkAreaManager getWorkAreaManager() {
        return this.workAreaManager;
    }

    @Override
    public class_310 getClient() {
        return this.minecraftClient;
    }

    /**
     * The panel starts at a quarter of method_4486 and is three quarters of it wide, with a third
     * of method_4502 as height; for 1920 and 1080 this gives x 480, width 1440, height 360.
     * Integer division rounds down, so for 1001 x is 250 and width 750.
     */
    @Override
    public void createNewTextRenderer(String text, Consumer<class_310> minecraftConsumer) {
        class_1041 window = minecraftClient.method_22683();
        int x = window.method_4486() / 4;
        int y = 0;
        int width = x * 3;
        int height = window.method_4502() / 3;
        this.textMessageRenderer = new TextMessageRenderer(x, y, width, height,
                new class_2585(text),
                minecraftClient.field_1772, minecraft -> {
            // The panel is cleared before the caller's consumer runs, so a new renderer the
            // consumer creates stays in place; in the reverse order it would be wiped at once.
            IClientManager.getClientManager(minecraftClient).clearTextRenderer();
            minecraftConsumer.accept(minecraft);
        }, minecraftClient);
    }

    /**
     * Uses the same layout as createNewTextRenderer, but the panel is not wrapped in a clearing
     * callback here, so it stays until something else clears or replaces it.
     */
    @Override
    public void createChoice(String text, ChoiceRenderer.Choice choice1, ChoiceRenderer.Choice choice2) {
        class_1041 window = minecraftClient.method_22683();
        int x = window.method_4486() / 4;
        int y = 0;
        int width = x * 3;
        int height = window.method_4502() / 3;
        this.textMessageRenderer = new ChoiceRenderer(x, y, width, height, new class_2585(text),
                minecraftClient.field_1772, minecraftClient, choice1, choice2);
    }

    @Override
    public void clearTextRenderer() {
        this.textMessageRenderer = null;
    }

    @Override
    public void setError(com.galtara.minesettlements.client.renderer.hud.error.Error error) {
        this.currentShowingError = error;
    }

    @Override
    public com.galtara.minesettlements.client.renderer.hud.error.Error getError() {
        return this.currentShowingError;
    }

    @Override
    public void invokeMixinMethod(ClassListeners.Listener listener, Object... args) {
        this.classListeners.invoke(listener, args);
    }

    @Override
    public <O> O invokeMixinMethodWithReturn(ClassListeners.ReturnableListener<O> listener, Object... args) {
        return this.classListeners.invokeWithReturn(listener, args);
    }

    /**
     * RegistryItems.resetData works on static state, so this reset also reaches data outside this
     * manager; the message renderer is dropped, but the current error is left as it is.
     */
    @Override
    public void resetData() {
        this.clientSettlement.resetData();
        this.clearTextRenderer();
        this.taskRenderManager.reset();
        this.hud.resetRequests();
        RegistryItems.resetData();
        minecraftClient.field_1773.method_35768(true);
    }
}
