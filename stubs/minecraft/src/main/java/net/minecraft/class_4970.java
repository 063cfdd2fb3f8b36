package net.minecraft;

/** Stand-in for net/minecraft/block/AbstractBlock. */
public abstract class class_4970 {
    public class_4970(class_4970.class_2251 settings) { }
    public class_1792 method_8389() { return null; }  // asItem
    public class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return null; }  // getOutlineShape
    public class_1269 method_9534(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_1268 arg4, class_3965 arg5) { return null; }  // onUse
    public void method_9536(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) {  }  // onStateReplaced
    public class_2464 method_9604(class_2680 arg0) { return null; }  // getRenderType
    /** Stand-in for Settings. */
    public static class class_2251 {
        public class_4970.class_2251 method_42327() { return null; }  // dropsNothing
        public class_4970.class_2251 method_9629(float arg0, float arg1) { return null; }  // strength
        public class_4970.class_2251 method_9632(float arg0) { return null; }  // strength
        public static class_4970.class_2251 method_9637(class_3614 arg0) { return null; }  // of
    }
    /** Stand-in for AbstractBlockState. */
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        public boolean method_26164(class_6862 arg0) { return false; }  // isIn
        public java.util.List method_26189(class_47.class_48 arg0) { return null; }  // getDroppedStacks
        public class_265 method_26194(class_1922 arg0, class_2338 arg1, class_3726 arg2) { return null; }  // getCollisionShape
        public class_2248 method_26204() { return null; }  // getBlock
        public boolean method_26206(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return false; }  // isSideSolidFullSquare
        public class_3614 method_26207() { return null; }  // getMaterial
        public float method_26214(class_1922 arg0, class_2338 arg1) { return 0; }  // getHardness
        public boolean method_26215() { return false; }  // isAir
        public class_265 method_26220(class_1922 arg0, class_2338 arg1) { return null; }  // getCollisionShape
        public class_3610 method_26227() { return null; }  // getFluidState
        public boolean method_27852(class_2248 arg0) { return false; }  // isOf
        public boolean method_29291() { return false; }  // isToolRequired
    }
}
