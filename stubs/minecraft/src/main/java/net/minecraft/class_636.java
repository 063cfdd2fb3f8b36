package net.minecraft;

/** Stand-in for net/minecraft/client/network/ClientPlayerInteractionManager. */
public class class_636 {
    public class_1934 field_24608;  // previousGameMode
    public class_310 field_3712;  // client
    public class_1934 method_28107() { return null; }  // getPreviousGameMode
    public void method_2907(class_1934 arg0) {  }  // setGameMode
    public class_1934 method_2920() { return null; }  // getCurrentGameMode
}
