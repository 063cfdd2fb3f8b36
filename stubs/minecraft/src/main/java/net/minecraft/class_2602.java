package net.minecraft;

/** Stand-in for Minecraft's ClientPlayPacketListener: the server-to-client packets the stand-in game sends. */
public interface class_2602 extends class_2547 {
    void method_11120(class_2678 packet);  // onGameJoin
    void method_11085(class_2668 packet);  // onGameStateChange
    void method_43596(class_7439 packet);  // onGameMessage
    void method_11106(class_2788 packet);  // onSynchronizeRecipes
    void method_11113(class_2703 packet);  // onPlayerList
    void method_11152(class_2658 packet);  // onCustomPayload
}
