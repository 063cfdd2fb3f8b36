package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/EntityNavigation. */
public abstract class class_1408 {
    public class_1408(class_1308 mob, class_1937 world) { this.field_6684 = mob; this.field_6677 = world; }
    public class_1937 field_6677;  // world
    public class_8 field_6678;  // nodeMaker
    public class_1308 field_6684;  // entity
    public double method_38065(class_243 arg0) { return 0; }  // adjustTargetY
    public boolean method_6334(class_11 arg0, double arg1) { return false; }  // startMovingAlong
    public boolean method_6335(class_1297 arg0, double arg1) { return false; }  // startMovingTo
    protected class_13 method_6336(int arg0) { return null; }  // createPathNodeNavigator
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { return false; }  // startMovingTo
    public class_8 method_6342() { return null; }  // getNodeMaker
    public class_11 method_6345() { return null; }  // getCurrentPath
    protected class_243 method_6347() { return null; }  // getPos
    public class_11 method_6348(class_2338 arg0, int arg1) { return null; }  // findPathTo
    public class_11 method_6349(class_1297 arg0, int arg1) { return null; }  // findPathTo
    /**
     * Here no path is ever found or followed: finders give null, start methods give false and
     * isIdle gives true, unlike Minecraft.
     */
    public boolean method_6357() { return true; }  // isIdle
}
