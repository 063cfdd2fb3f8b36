/*
 * Sorts each item in registry field_11142 into five static lists by its Java type: class_1810,
 * class_1743, class_1821, class_1829 and class_1794. The lists only fill when init runs, and
 * nothing clears them, so a second call adds every matching item again.
 */
package com.galtara.minesettlements.constants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2378;

public class RegistryItems {
    public static List<class_1792> PICKAXES = new ArrayList<>();
    public static List<class_1792> AXES = new ArrayList<>();
    public static List<class_1792> SHOVELS = new ArrayList<>();
    public static List<class_1792> SWORDS = new ArrayList<>();
    public static List<class_1792> HOES = new ArrayList<>();

    public static void init() {
        class_2378.field_11142.method_10220().forEach(item -> {
            // The else-if chain puts an item into at most one list, the first type that matches in
            // this order, and items matching none of the five are skipped.
            if (item instanceof class_1810) {
                PICKAXES.add(item);
            } else if (item instanceof class_1743) {
                AXES.add(item);
            } else if (item instanceof class_1821) {
                SHOVELS.add(item);
            } else if (item instanceof class_1829) {
                SWORDS.add(item);
            } else if (item instanceof class_1794) {
                HOES.add(item);
            }
        });
    }
}
