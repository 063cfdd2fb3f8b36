package net.minecraft;

/** Stand-in for net/minecraft/state/State. */
public class class_2688<O, S> {
    public Comparable method_11654(class_2769 arg0) { return null; }  // get
    public Object method_11657(class_2769 arg0, Comparable arg1) { return null; }  // with
    public Object method_28493(class_2769 arg0) { return null; }  // cycle
    public boolean method_28498(class_2769 arg0) { return false; }  // contains
}
