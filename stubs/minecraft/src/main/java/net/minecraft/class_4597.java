package net.minecraft;

/** Stand-in for net/minecraft/client/render/VertexConsumerProvider. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
    /**
     * The buffer is ignored, and draw does nothing.
     */
    static class_4597.class_4598 method_22991(class_287 buffer) { return new class_4598(); }  // immediate
    /** Stand-in for Immediate. */
    public static class class_4598 implements class_4597 {
        public class_4588 getBuffer(class_1921 layer) { return new class_287(256); }
        public void method_22993() {  }  // draw
    }
}
