package net.minecraft;

/** Stand-in for net/minecraft/server/PlayerManager. */
public class class_3324 {
    public java.util.List<class_3222> method_14571() { return players; }
    private final java.util.List<class_3222> players = new java.util.ArrayList<>();  // getPlayerList
    public void method_14581(class_2596 arg0) {  }  // sendToAll
    public class_3222 method_14602(java.util.UUID arg0) { return null; }  // getPlayer
}
