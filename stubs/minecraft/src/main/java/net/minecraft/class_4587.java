package net.minecraft;

/** Stand-in for net/minecraft/client/util/math/MatrixStack. */
public class class_4587 {
    public void method_22903() {  }  // push
    public void method_22904(double arg0, double arg1, double arg2) {  }  // translate
    public void method_22905(float arg0, float arg1, float arg2) {  }  // scale
    public void method_22907(class_1158 arg0) {  }  // multiply
    public void method_22909() {  }  // pop
    public class_4587.class_4665 method_23760() { return null; }  // peek
    /** Stand-in for Entry. */
    public static class class_4665 {
        public class_1159 method_23761() { return null; }  // getPositionMatrix
    }
}
