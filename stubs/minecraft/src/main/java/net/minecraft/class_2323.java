package net.minecraft;

/** Stand-in for net/minecraft/block/DoorBlock. */
public class class_2323 extends class_2248 {
    public class_2323(class_4970.class_2251 settings) { super(settings); }
    /**
     * Empty here; the game opens the door.
     */
    public void method_10033(class_1297 arg0, class_1937 arg1, class_2680 arg2, class_2338 arg3, boolean arg4) {  }  // setOpen
}
