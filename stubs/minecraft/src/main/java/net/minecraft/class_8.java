package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/PathNodeMaker. */
public abstract class class_8 {
    /**
     * These setters ignore their flag, unlike the game, which stores it.
     */
    public void method_14(boolean arg0) {  }  // setCanSwim
    public void method_15(boolean arg0) {  }  // setCanEnterOpenDoors
    public class_7 method_17(class_1922 arg0, int arg1, int arg2, int arg3) { return null; }  // getDefaultNodeType
    public void method_20(boolean arg0) {  }  // setCanOpenDoors
}
