/*
 * Mutable static extents RANGE and RANGE_Y, both starting at 10.
 */
package com.galtara.minesettlements.constants;

public class WorkAreaConstants {
    public static int RANGE = 10;
    public static int RANGE_Y = 10;
}
