package net.minecraft;

/** Stand-in for Minecraft's PlayerListEntry: the client's view of a player, with its game mode. */
public class class_640 {
    private final class_310 client;

    public class_640(class_310 client) {
        this.client = client;
    }

    public class_1934 method_2958() { return client.field_1761.method_2920(); }  // getGameMode
}
