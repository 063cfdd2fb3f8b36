package net.minecraft;

/** Stand-in for Minecraft's Goal. */
public abstract class class_1352 {
    public abstract boolean method_6264();  // canStart
    public boolean method_6266() { return method_6264(); }  // shouldContinue
    public void method_6268() { }  // tick
    public void method_6269() { }  // start
    public void method_6270() { }  // stop
}
