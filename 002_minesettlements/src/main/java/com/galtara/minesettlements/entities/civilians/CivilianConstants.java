/*
 * Holds shared civilian settings and two twelve-entry name pools. Every field is public, static
 * and not final, so any code may change them at run time.
 */
package com.galtara.minesettlements.entities.civilians;

public class CivilianConstants {

    public static double civilian_SPEED = 0.5;
    public static int DEFAULT_WALKTO_RANGE = 2;
    public static int CIVILIAN_ID = 1;
    public static int SETTLEMENT_ID = 1;

    /**
     * Picking one entry from each pool gives 12 × 12 = 144 possible name pairs.
     */
    public static String[] FIRST_NAMES = new String[]{
            "Charles",
            "Alex",
            "Noah",
            "Liam",
            "William",
            "James",
            "Benjamin",
            "Jacob",
            "Daniel",
            "Jackson",
            "Logan",
            "Remus"
    };

    public static String[] LAST_NAMES = new String[]{
            "Smith",
            "Jones",
            "Williams",
            "Brown",
            "Taylor",
            "Davies",
            "Wilson",
            "Evans",
            "Thomas",
            "Roberts",
            "Johnson",
            "Rodriguez"
    };
}
