package net.minecraft;

/** Stand-in for net/minecraft/entity/data/DataTracker. */
public class class_2945 {
    public <T> void method_12778(class_2940<T> arg0, T arg1) { values.put(arg0, arg1); }  // set
    public <T> void method_12784(class_2940<T> arg0, T arg1) { values.put(arg0, arg1); }  // startTracking
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> arg0) { return (T) values.get(arg0); }
    private final java.util.Map<class_2940<?>, Object> values = new java.util.HashMap<>();  // get
    /**
     * Makes a key with no id; Minecraft numbers them per class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> arg0, class_2941<T> arg1) { return new class_2940<>(); }  // registerData
}
