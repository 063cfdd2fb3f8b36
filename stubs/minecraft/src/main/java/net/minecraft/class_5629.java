package net.minecraft;

/** Stand-in for net/minecraft/server/world/EntityTrackingListener. */
public interface class_5629 {
    void method_14364(class_2596<?> packet);  // sendPacket
}
