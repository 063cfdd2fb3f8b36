package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PlayerManager: the players on the server and their joining. */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() { return players; }  // getPlayerList

    public class_3222 method_14602(UUID uuid) {  // getPlayer
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /** The player joins: placed in the overworld, sent the join state and the recipes. */
    public void method_14570(class_2535 connection, class_3222 player) {  // onPlayerConnect
        class_3244 handler = new class_3244(server, connection, player);
        players.add(player);
        player.method_14220().method_8649(player);
        class_3225 manager = player.field_13974;
        handler.method_14364(new class_2678(manager.method_14257(), manager.method_30119()));
        handler.method_14364(new class_2788(server.method_3772().allRecipes()));
    }

    public void method_14581(class_2596<?> packet) {  // sendToAll
        for (class_3222 player : players) player.field_13987.method_14364(packet);
    }

    public void method_14611(class_3222 player) {  // remove
        players.remove(player);
        player.method_5650(class_1297.class_5529.field_27000);
    }
}
