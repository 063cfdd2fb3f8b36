package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's VoxelShapes: shapes as lists of boxes. */
public class class_259 {
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    private static final class_265 EMPTY = new class_265(List.of());

    public static class_265 method_1077() { return FULL; }  // fullCube
    public static class_265 method_1073() { return EMPTY; }  // empty
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) { return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2))); }  // cuboid

    /** Union only: the boxes of both shapes (the one combination the mod asks for). */
    public static class_265 method_1072(class_265 a, class_265 b, class_247 function) {  // combineAndSimplify
        List<class_238> boxes = new ArrayList<>(a.boxes);
        boxes.addAll(b.boxes);
        return new class_265(boxes);
    }
}
