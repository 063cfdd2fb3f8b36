package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Minecraft's WorldRenderer: the world's frame. It hands the world's entities and block
 * entities to their renderers, which draw nothing. The outline boxes drawn in a frame are counted by
 * colour ("#rrggbb"), and the glowing entities kept, so the host can show the player what is on screen.
 */
public class class_761 {
    /** Outline boxes drawn since the host last cleared them, by colour. */
    public static final Map<String, Integer> OUTLINES = new TreeMap<>();
    /** The ids of the entities drawn glowing (with an outline) since the host last cleared them. */
    public static final List<Integer> GLOWING = new ArrayList<>();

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
        if (field_4085 == null) return;
        class_243 cam = camera.method_19326();
        class_4597.class_4598 consumers = field_20951.method_23000();
        class_898 entities = field_4088.method_1561();
        entities.method_3941(field_4085, camera, null);
        for (class_1297 entity : field_4085.method_18112()) {
            if (entity == camera.method_19331()) continue;
            if (field_4088.method_27022(entity)) {
                synchronized (GLOWING) {
                    GLOWING.add(entity.method_5628());
                }
            }
            class_243 pos = entity.method_19538();
            entities.method_3954(entity, pos.field_1352 - cam.field_1352, pos.field_1351 - cam.field_1351, pos.field_1350 - cam.field_1350, entity.method_36454(), tickDelta, matrices, consumers, 15728880);
        }
        class_824 blockEntities = field_4088.method_31975();
        for (class_2586 blockEntity : field_4085.blockEntities()) {
            class_2338 pos = blockEntity.method_11016();
            matrices.method_22903();
            matrices.method_22904(pos.method_10263() - cam.field_1352, pos.method_10264() - cam.field_1351, pos.method_10260() - cam.field_1350);
            blockEntities.method_3555(blockEntity, tickDelta, matrices, consumers);
            matrices.method_22909();
        }
        consumers.method_22993();
    }

    private void method_22712(class_4587 matrices, class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state) {  // drawBlockOutline
        method_3291(matrices, vertexConsumer, state.method_26194(field_4085, pos, class_3726.method_16195(entity)), pos.method_10263() - cameraX, pos.method_10264() - cameraY, pos.method_10260() - cameraZ, 0.0F, 0.0F, 0.0F, 0.4F);
    }

    private static void method_3291(class_4587 matrices, class_4588 vertexConsumer, class_265 shape, double offsetX, double offsetY, double offsetZ, float red, float green, float blue, float alpha) {  // drawCuboidShapeOutline
        int boxes = shape.method_1090().size();
        if (boxes == 0) return;
        String colour = String.format("#%02x%02x%02x", Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
        synchronized (OUTLINES) {
            OUTLINES.merge(colour, boxes, Integer::sum);
        }
    }
}
