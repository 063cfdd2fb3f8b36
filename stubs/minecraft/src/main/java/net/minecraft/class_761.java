package net.minecraft;

/** Stand-in for Minecraft's WorldRenderer: the world's frame, which the stand-in does not draw. */
public class class_761 {
    private final class_310 field_4088;  // client
    private final class_4599 field_20951;  // bufferBuilders
    private class_638 field_4085;  // world

    public class_761(class_310 client, class_4599 bufferBuilders) {
        this.field_4088 = client;
        this.field_20951 = bufferBuilders;
    }

    public void method_3244(class_638 world) { this.field_4085 = world; }  // setWorld

    public void method_22710(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer,
                             class_765 lightmap, class_1159 projection) {  // render
    }

    private void method_22712(class_4587 matrices, class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state) { }  // drawBlockOutline

    private static void method_3291(class_4587 matrices, class_4588 vertexConsumer, class_265 shape, double offsetX, double offsetY, double offsetZ, float red, float green, float blue, float alpha) { }  // drawCuboidShapeOutline
}
