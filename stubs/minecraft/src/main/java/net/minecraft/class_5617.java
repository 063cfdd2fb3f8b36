package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/EntityRendererFactory. */
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 context);
    /** Stand-in for Context. */
    public static class class_5618 {
        public class_630 method_32167(class_5601 arg0) { return null; }  // getPart
    }
}
