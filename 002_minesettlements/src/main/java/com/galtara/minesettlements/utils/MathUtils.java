/*
 * Picks, from a set of objects, the one with the lowest or highest value of a given function,
 * optionally limited to objects that pass a predicate. With no objects, or no object that
 * qualifies, each method returns null.
 */
package com.galtara.minesettlements.utils;

import java.util.function.Function;
import java.util.function.Predicate;

public class MathUtils {

    public static <O> O getNearest(Function<O, Double> function, O... objects){
        return getNearest(function, o -> true,objects);
    }

    /**
     * The function runs on every object, even those the predicate rejects. The strict < keeps the
     * first of equal values, so values 3, 1, 1 return the first object valued 1.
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

    public static <O> O getFurthest(Function<O, Double> function, O... objects){
        return getFurthest(function, o -> true, objects);
    }

    public static <O> O getFurthest(Function<O, Double> function, Predicate<O> predicate, O... objects){
        // The search starts from 0, so objects whose value is 0 or negative are never picked. If
        // every value is 0 or below, the result is null even when objects pass the predicate.
        double d = 0, doub;
        O result = null;
        for(O object : objects){
            doub = function.apply(object);
            if(doub > d && predicate.test(object)){
                d = doub;
                result = object;
            }
        }
        return result;
    }
}
