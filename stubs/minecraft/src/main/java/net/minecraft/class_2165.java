package net.minecraft;

/** Stand-in for net/minecraft/server/command/CommandOutput. */
public interface class_2165 {
    default void method_9203(class_2561 arg0, java.util.UUID arg1) {  }  // sendSystemMessage
}
