/*
 * Kinds of client sync that Settlement queues and sends on its next tick.
 */
package com.galtara.minesettlements.settlement;

public enum SyncScheduleTypes {
    CIVILIAN_COUNT;
}
