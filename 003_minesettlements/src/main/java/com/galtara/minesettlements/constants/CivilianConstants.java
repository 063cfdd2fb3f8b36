/*
 * Holds fixed movement and reach values for civilians, plus name pools.
 */
package com.galtara.minesettlements.constants;

public class CivilianConstants {

    public static final double CIVILIAN_SPEED = .3;
    public static final double MAX_HIT_DISTANCE = 4.5;
    /**
     * The name arrays are public and not final, so any code can replace or edit them. They hold 14
     * first names and 12 last names.
     */
    public static String[] FIRST_NAMES = { "Charles",   "Alex",        "Noah",   "Liam",     "William", "James",   "Benjamin", "Jacob",    "Daniel",   "Jackson",   "Logan",  "Remus",  "Eric", "Gabriel" };
    public static String[] LAST_NAMES  = { "Smith",     "Jones",       "Williams","Brown",    "Taylor",  "Davies",  "Wilson",   "Evans",    "Thomas",   "Roberts",   "Johnson","Rodriguez" };
}
