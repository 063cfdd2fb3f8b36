package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in for Minecraft's ClientPlayNetworkHandler: the client's end of the connection, acting on the server's packets. */
public class class_634 implements class_2602 {
    /** Where custom payloads go (Fabric API's client networking puts itself here). */
    public static java.util.function.BiConsumer<class_634, class_2658> CUSTOM_PAYLOAD = (handler, packet) -> { };

    private final class_310 field_3690;  // client
    private final class_2535 connection;
    private final GameProfile profile;
    private final class_1863 recipeManager = new class_1863();

    public class_634(class_310 client, class_2535 connection, GameProfile profile) {
        this.field_3690 = client;
        this.connection = connection;
        this.profile = profile;
    }

    GameProfile profile() { return profile; }

    /** Runs a command for this player on the integrated server, on its thread. */
    void sendCommand(String command) {
        class_1132 server = field_3690.method_1576();
        server.method_40000(() -> server.executeCommand(server.method_3760().method_14602(profile.getId()), command));
    }

    @Override
    public void method_11120(class_2678 packet) {  // onGameJoin
        // The world wraps the integrated server's world here; Minecraft builds it from the join
        // packet.
        class_638 world = new class_638(field_3690.method_1576().method_30002());
        class_746 player = new class_746(field_3690, world, this);
        class_636 interactionManager = new class_636(field_3690, this);
        field_3690.onJoin(world, player, interactionManager);
        interactionManager.method_32790(packet.gameMode, packet.previousGameMode);
    }

    @Override
    public void method_11085(class_2668 packet) {  // onGameStateChange
        // Every state change is taken as a game-mode change here; Minecraft first checks the
        // packet's reason.
        field_3690.field_1761.method_2907(class_1934.method_8384((int) packet.value));
    }

    @Override
    public void method_43596(class_7439 packet) { field_3690.field_1705.method_1743().method_1812(packet.content); }  // onGameMessage

    @Override
    public void method_11106(class_2788 packet) { recipeManager.method_8133(packet.recipes); }  // onSynchronizeRecipes

    /**
     * Ignored here; Minecraft updates its player list entries.
     */
    @Override
    public void method_11113(class_2703 packet) { }  // onPlayerList

    @Override
    public void method_10839(class_2561 reason) {  // onDisconnected
        field_3690.field_1705.method_1743().method_1812(class_2561.method_43470("Disconnected: " + reason.getString()));
    }

    @Override public void method_11152(class_2658 packet) { CUSTOM_PAYLOAD.accept(this, packet); }  // onCustomPayload
    public void method_2883(class_2596<?> packet) { connection.method_10743(packet); }  // sendPacket
    @Override public class_2535 method_2872() { return connection; }  // getConnection
    public class_1863 method_2877() { return recipeManager; }  // getRecipeManager
}
