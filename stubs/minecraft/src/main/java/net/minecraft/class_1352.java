package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/Goal. */
public abstract class class_1352 {
    public boolean method_6264() { return false; }  // canStart
    public boolean method_6266() { return false; }  // shouldContinue
    public void method_6268() {  }  // tick
    public void method_6269() {  }  // start
    public void method_6270() {  }  // stop
}
