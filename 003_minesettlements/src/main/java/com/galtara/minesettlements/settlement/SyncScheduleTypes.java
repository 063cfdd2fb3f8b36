/*
 * Names two kinds of scheduled sync: civilian count and items.
 */
package com.galtara.minesettlements.settlement;

public enum SyncScheduleTypes {
    CIVILIAN_COUNT,
    ITEMS
}
