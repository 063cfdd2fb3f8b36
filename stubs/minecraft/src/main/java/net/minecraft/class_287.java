package net.minecraft;

/** Stand-in for net/minecraft/client/render/BufferBuilder. */
public class class_287 implements class_4588 {
    public class_287(int initialCapacity) { }
    /**
     * Does nothing; Minecraft starts building.
     */
    public void method_1328(class_293.class_5596 arg0, class_293 arg1) {  }  // begin
}
