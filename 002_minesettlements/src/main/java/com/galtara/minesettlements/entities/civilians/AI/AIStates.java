/*
 * Built-in civilian AI states, each with the display name getName returns. AIChatting maps every
 * constant to a status line, so each new constant also needs a case there.
 */
package com.galtara.minesettlements.entities.civilians.AI;

public enum AIStates implements AIState {
    WALK_TO("Walk To"),
    PLACE_BLOCK("Place Block"),
    BREAK_BLOCK("Break Block"),
    GET_ITEM("Get Item"),
    DELIVER("Deliver"),
    DUMP_INVENTORY("Dump Inventory"),
    LUMBERJACK_PATROL("Lumberjack Patrol"),
    LUMBERJACK_FIND_TREES("Lumberjack Find Trees"),
    LUMBERJACK_GATHER_SAPLINGS("Lumberjack Gather Saplings"),
    LUMBERJACK_PLANT_SAPLING("Lumberjack Plant Sapling"),
    CRAFT("Craft"),
    IDLE("Idle"),
    START("Start");

    String s;

    AIStates(String name) {
        this.s = name;
    }

    public String getName() {
        return s;
    }
}
