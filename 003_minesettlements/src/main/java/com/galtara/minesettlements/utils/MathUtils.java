/*
 * Block-position helpers for choosing the nearest candidate and for stepping across the horizontal
 * plane. createArch walks one block at a time. At each step it uses getNearestIn3X3, and through
 * it getNearest, to pick the position in the same-height 3x3 square that lies closest to the
 * target.
 */
package com.galtara.minesettlements.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_2338;

public class MathUtils {
    /**
     * Stops once the horizontal squared distance is 1 or less, and y never changes. From (0,0,0)
     * to (3,0,0) it adds (0,0,0) and (1,0,0), then stops at (2,0,0). Start and target in the same
     * column give an empty list.
     */
    public static List<class_2338> createArch(class_2338 from, class_2338 to){
        List<class_2338> arch = new ArrayList<>();
        while(getHorizontalSquaredDistanceTo(from, to) > 1){
            arch.add(from);
            from = getNearestIn3X3(from, to).method_10062();
        }
        return arch;
    }

    /**
     * Uses full 3D squared distance. Ties keep the earlier element, and an empty array returns
     * null.
     */
    public static class_2338 getNearest(class_2338 pos, class_2338[] array){
        var distance = Double.MAX_VALUE;
        class_2338 result = null;
        for(var blockPos : array){
            var dist = pos.method_10262(blockPos);
            if(dist < distance){
                distance = dist;
                result = blockPos;
            }
        }
        return result;
    }

    public static <O> O getNearest(Function<O, Double> function, O... objects){
        return getNearest(function, o -> true,objects);
    }

    /**
     * The function is applied to every object, including those the predicate rejects. Ties keep
     * the earlier object, and null comes back when none passes.
     */
    public static <O> O getNearest(Function<O, Double> function, Predicate<O> predicate, O... objects){
        double d = Double.MAX_VALUE;
        O result = null;
        double doub;
        for(O object : objects){
            doub = function.apply(object);
            if(doub < d && predicate.test(object)){
                result = object;
                d = doub;
            }
        }
        return result;
    }

    public static class_2338 getNearestIn3X3(class_2338 from, class_2338 to){
        // The nine candidates include from itself.
        return getNearest(to, class_2338.method_20437(from.method_10069(-1, 0, -1), from.method_10069(1, 0, 1)).map(class_2338::method_10062).toArray(class_2338[]::new));
    }

    /**
     * The y values are ignored, so (0,y,0) to (3,y',4) gives 25.
     */
    public static int getHorizontalSquaredDistanceTo(class_2338 from, class_2338 to){
        var xDif = from.method_10263() - to.method_10263();
        var zDif = from.method_10260() - to.method_10260();
        return xDif * xDif + zDif * zDif;
    }
}
