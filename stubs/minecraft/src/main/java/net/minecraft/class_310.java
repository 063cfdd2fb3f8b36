package net.minecraft;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

/**
 * Stand-in for Minecraft's MinecraftClient: a window of fixed size, mouse, keyboard, the HUD and the
 * open screen, joined to an integrated server in the same process. The host drives its ticks and
 * frames. Libraries that hook the client tick (Fabric API's events) add themselves to {@link #END_TICK}.
 */
public class class_310 extends class_1255 {
    /** Run at the end of every client tick, in order. */
    public static final List<Consumer<class_310>> END_TICK = new CopyOnWriteArrayList<>();
    private static class_310 instance;

    private final class_1041 field_1704 = new class_1041();  // window
    public final class_315 field_1690 = new class_315();  // options
    public final class_327 field_1772 = new class_327();  // textRenderer
    public final class_312 field_1729;  // mouse
    public final class_309 field_1774;  // keyboard
    public final class_757 field_1773;  // gameRenderer
    public final class_761 field_1769;  // worldRenderer
    public final class_329 field_1705;  // inGameHud
    private final class_4599 bufferBuilders = new class_4599();
    private final class_918 itemRenderer = new class_918();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_824 blockEntityRenderDispatcher = new class_824();
    private final class_1156 tutorialManager = new class_1156();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_638 field_1687;  // world
    public class_746 field_1724;  // player
    public class_636 field_1761;  // interactionManager
    public class_437 field_1755;  // currentScreen
    public class_239 field_1765;  // crosshairTarget
    public class_1297 field_1719;  // cameraEntity
    public boolean field_1743;  // skipGameRender
    private class_1132 server;
    private class_634 networkHandler;

    public class_310(class_542 args) {
        instance = this;
        class_2588.loadLanguage();
        this.field_1729 = new class_312(this);
        this.field_1774 = new class_309(this);
        this.field_1773 = new class_757(this);
        this.field_1769 = new class_761(this, bufferBuilders);
        this.field_1705 = new class_329(this);
        entityRenderDispatcher.reload();
        blockEntityRenderDispatcher.reload();
    }

    public static class_310 method_1551() { return instance; }  // getInstance

    /** Joins the integrated server as the given player (the client end of a connection in the same process). */
    public void joinIntegratedServer(class_1132 server, GameProfile profile) {
        this.server = server;
        class_2535 clientSide = new class_2535();
        class_2535 serverSide = new class_2535();
        networkHandler = new class_634(this, clientSide, profile);
        serverSide.connect(networkHandler);
        class_3222 player = new class_3222(server, server.method_30002(), profile);
        server.method_3760().method_14570(serverSide, player);
        clientSide.connect(player.field_13987);
    }

    /** Sets the world and player the network handler made on joining. */
    void onJoin(class_638 world, class_746 player, class_636 interactionManager) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.field_1761 = interactionManager;
        this.field_1719 = player;
        this.field_1769.method_3244(world);
        method_1507(null);
    }

    /** One client tick: queued tasks, key presses acted on, then the tick hooks. */
    public void method_1574() {  // tick
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1755 != null) field_1755.method_25393();
        if (field_1724 != null) method_1508();
        for (Consumer<class_310> hook : END_TICK) hook.accept(this);
    }

    private void method_1508() {  // handleInputEvents
        while (field_1690.field_1822.method_1436()) {
            tutorialManager.method_4912();
            method_1507(new class_490(field_1724));
        }
        while (field_1690.field_1886.method_1436()) method_1536();
        while (field_1690.field_1904.method_1436()) method_1583();
        while (field_1690.field_1871.method_1436()) method_1511();
        while (field_1690.field_1869.method_1436()) field_1724.method_7290(false);
    }

    /** One frame: the mouse turns the camera, then the game renderer draws it. */
    public void method_1523(boolean tick) {  // render
        field_1729.method_1606();
        field_1773.method_3192(0.0F, System.nanoTime(), tick);
    }

    private boolean method_1536() {  // doAttack
        if (field_1765 == null) return false;
        if (field_1765 instanceof class_3966 entityHit) {
            field_1761.method_2918(field_1724, entityHit.method_17782());
        } else if (field_1765 instanceof class_3965 blockHit && field_1765.method_17783() == class_239.class_240.field_1332) {
            if (!field_1687.method_8320(blockHit.method_17777()).method_26215()) return field_1761.method_2910(blockHit.method_17777(), blockHit.method_17780());
        }
        field_1724.method_6104(class_1268.field_5808);
        return false;
    }

    private void method_1583() {  // doItemUse
        if (field_1765 instanceof class_3965 blockHit && field_1765.method_17783() == class_239.class_240.field_1332) {
            field_1761.method_2896(field_1724, field_1687, class_1268.field_5808, blockHit);
        }
    }

    private void method_1511() {  // doItemPick
        if (field_1765 instanceof class_3965 blockHit && field_1765.method_17783() == class_239.class_240.field_1332) {
            class_1799 stack = new class_1799(field_1687.method_8320(blockHit.method_17777()).method_26204());
            if (!stack.method_7960()) field_1724.method_31548().method_7374(stack);
        }
    }

    /** Opens the screen (null closes it): the cursor is freed for a screen and locked again without one. */
    public void method_1507(class_437 screen) {  // setScreen
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) {
            field_1729.method_1610();
            class_304.method_1437();
            screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
        } else if (field_1687 != null) {
            field_1729.method_1612();
        }
    }

    public void method_20539(boolean pause) {  // openPauseMenu
        if (field_1755 == null) method_1507(new class_433(true));
    }

    public boolean method_27022(class_1297 entity) { return false; }  // hasOutline

    /** Leaves the world: the connection closes (the network handler hears of it), then the screen opens. */
    public void method_18096(class_437 screen) {  // disconnect
        if (networkHandler != null) {
            class_2561 reason = class_2561.method_43470("Disconnected");
            networkHandler.method_2872().method_10747(reason);
            networkHandler.method_10839(reason);
        }
        networkHandler = null;
        field_1687 = null;
        field_1724 = null;
        field_1761 = null;
        field_1719 = null;
        field_1765 = null;
        field_1769.method_3244(null);
        method_1507(screen);
    }

    public void method_18099() { method_18096(null); }  // disconnect
    public void method_1504(class_1297 entity) { field_1719 = entity; }  // setCameraEntity
    public class_1297 method_1560() { return field_1719; }  // getCameraEntity
    public class_1132 method_1576() { return server; }  // getServer
    public class_634 method_1562() { return networkHandler; }  // getNetworkHandler
    public class_1041 method_22683() { return field_1704; }  // getWindow
    public class_4599 method_22940() { return bufferBuilders; }  // getBufferBuilders
    public class_918 method_1480() { return itemRenderer; }  // getItemRenderer
    public class_898 method_1561() { return entityRenderDispatcher; }  // getEntityRenderDispatcher
    public class_824 method_31975() { return blockEntityRenderDispatcher; }  // getBlockEntityRenderDispatcher
    public class_1156 method_1577() { return tutorialManager; }  // getTutorialManager
    public class_3695 method_16011() { return new class_3695(); }  // getProfiler
    public float method_1488() { return 0.0F; }  // getTickDelta
    public boolean method_1555() { return false; }  // hasReducedDebugInfo
    public boolean method_1569() { return true; }  // isWindowFocused
    public static boolean method_1498() { return true; }  // isHudEnabled
    public void method_1490() { }  // stop
    @Override public void method_40000(Runnable task) { tasks.add(task); }  // executeSync
    @Override public boolean method_18854() { return true; }  // isOnThread
}
