package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft's MatrixStack: a stack of transforms. */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new class_1159()));
    }

    public void method_22903() { stack.push(new class_4665(stack.peek().position.method_22673())); }  // push
    public void method_22909() { stack.pop(); }  // pop
    public class_4587.class_4665 method_23760() { return stack.peek(); }  // peek

    public void method_22904(double x, double y, double z) {  // translate
        class_1159 t = new class_1159();
        t.m[0][3] = (float) x;
        t.m[1][3] = (float) y;
        t.m[2][3] = (float) z;
        stack.peek().position.method_22672(t);
    }

    public void method_22905(float x, float y, float z) {  // scale
        class_1159 s = new class_1159();
        s.m[0][0] = x;
        s.m[1][1] = y;
        s.m[2][2] = z;
        stack.peek().position.method_22672(s);
    }

    public void method_22907(class_1158 rotation) { stack.peek().position.method_22670(rotation); }  // multiply

    /** Stand-in for MatrixStack.Entry. */
    public static class class_4665 {
        /**
         * Only the position matrix is kept; Minecraft's entry also holds a normal matrix, which
         * scale and rotation update.
         */
        final class_1159 position;

        class_4665(class_1159 position) {
            this.position = position;
        }

        public class_1159 method_23761() { return position; }  // getPositionMatrix
    }
}
