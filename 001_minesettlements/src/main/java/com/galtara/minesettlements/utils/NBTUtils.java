/*
 * Converts a position/state pair and an axis-aligned box to and from compound tags, with
 * class_2512 helpers handling each part. Each read expects the keys its matching write used: "a"
 * and "b", or "corner1" and "corner2". A tag built elsewhere must use the same keys.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2680;

public class NBTUtils {
    public static class_2487 writeTupleBlockPosState(Tuple<class_2338, class_2680> tuple) {
        class_2487 tag = new class_2487();
        tag.method_10566("a", class_2512.method_10692(tuple.getA()));
        tag.method_10566("b", class_2512.method_10686(tuple.getB()));
        return tag;
    }

    public static Tuple<class_2338, class_2680> readTupleBlockPosState(class_2487 tag) {
        return new Tuple<>(class_2512.method_10691(tag.method_10562("a")), class_2512.method_10681(tag.method_10562("b")));
    }

    public static class_2487 writeAABB(class_238 aabb) {
        class_2487 tag = new class_2487();
        // The six box fields are stored as two class_2338 positions. readAABB gets back only what
        // a class_2338 can hold, not necessarily the original coordinates.
        tag.method_10566("corner1", class_2512.method_10692(new class_2338(aabb.field_1323, aabb.field_1322, aabb.field_1321)));
        tag.method_10566("corner2", class_2512.method_10692(new class_2338(aabb.field_1320, aabb.field_1325, aabb.field_1324)));
        return tag;
    }

    public static class_238 readAABB(class_2487 tag) {
        return new class_238(class_2512.method_10691(tag.method_10562("corner1")), class_2512.method_10691(tag.method_10562("corner2")));
    }
}
