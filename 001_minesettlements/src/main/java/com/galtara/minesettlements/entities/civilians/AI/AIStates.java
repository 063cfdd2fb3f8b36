/*
 * Fixed set of AI states a civilian can be in. Each state carries a spaced display label returned
 * by getName, which is separate from the enum's own name() such as WALK_TO.
 */
package com.galtara.minesettlements.entities.civilians.AI;

public enum AIStates implements AIState {
    WALK_TO("Walk To"),
    MOVE_AWAY("Move Away"),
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

    String name;
    AIStates(String name){
        this.name = name;
    }

    public String getName(){return this.name;}
}
