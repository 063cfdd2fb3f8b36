package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Stand-in for Minecraft's BlockPos: a block position with its neighbour and offset maths. */
public class class_2338 extends class_2382 {
    public static class_2338 field_10980 = new class_2338(0, 0, 0);  // ORIGIN

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338(class_243 pos) {
        this(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_2338 method_10062() { return this; }  // toImmutable
    public class_2338 method_10069(int dx, int dy, int dz) {  // add
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }
    public class_2338 method_10080(double dx, double dy, double dz) {  // add
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }
    public class_2338 method_10081(class_2382 v) { return method_10069(v.method_10263(), v.method_10264(), v.method_10260()); }  // add
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n); }  // offset
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }  // offset
    public class_2338 method_10084() { return method_10069(0, 1, 0); }  // up
    public class_2338 method_10074() { return method_10069(0, -1, 0); }  // down
    public class_2338 method_10095() { return method_10069(0, 0, -1); }  // north
    public class_2338 method_10072() { return method_10069(0, 0, 1); }  // south
    public class_2338 method_10067() { return method_10069(-1, 0, 0); }  // west
    public class_2338 method_10078() { return method_10069(1, 0, 0); }  // east
    public class_2338 method_33096(int y) { return new class_2338(method_10263(), y, method_10260()); }  // withY
    public class_2338 method_35830(int scale) { return new class_2338(method_10263() * scale, method_10264() * scale, method_10260() * scale); }  // multiply

    /** Every position in the box spanned by the two corners. */
    public static Stream<class_2338> method_20437(class_2338 a, class_2338 b) {  // stream
        // Steps x fastest, then z, then y; the game steps x, then y, then z.
        List<class_2338> list = new ArrayList<>();
        for (int y = Math.min(a.method_10264(), b.method_10264()); y <= Math.max(a.method_10264(), b.method_10264()); y++)
            for (int z = Math.min(a.method_10260(), b.method_10260()); z <= Math.max(a.method_10260(), b.method_10260()); z++)
                for (int x = Math.min(a.method_10263(), b.method_10263()); x <= Math.max(a.method_10263(), b.method_10263()); x++)
                    list.add(new class_2338(x, y, z));
        return list.stream();
    }

    public static Stream<class_2338> method_29715(class_238 box) {  // stream
        return method_20437(new class_2338(box.field_1323, box.field_1322, box.field_1321),
                new class_2338(box.field_1320 - 1, box.field_1325 - 1, box.field_1324 - 1));
    }

    /** Positions within the given ranges of the center, nearest (by Manhattan distance) first. */
    public static Iterable<class_2338> method_25996(class_2338 c, int rx, int ry, int rz) {  // iterateOutwards
        List<class_2338> list = new ArrayList<>(method_20437(c.method_10069(-rx, -ry, -rz), c.method_10069(rx, ry, rz)).toList());
        list.sort(Comparator.comparingInt(p -> Math.abs(p.method_10263() - c.method_10263())
                + Math.abs(p.method_10264() - c.method_10264()) + Math.abs(p.method_10260() - c.method_10260())));
        return list;
    }

    public static Optional<class_2338> method_25997(class_2338 c, int horizontal, int vertical, Predicate<class_2338> test) {  // findClosest
        for (class_2338 p : method_25996(c, horizontal, vertical, horizontal)) {
            if (test.test(p)) return Optional.of(p);
        }
        return Optional.empty();
    }
}
