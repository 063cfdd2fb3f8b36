package net.minecraft;

/** Stand-in for net/minecraft/entity/player/PlayerInventory. */
public class class_1661 implements class_1263 {
    public int field_7545;  // selectedSlot
    public class_1657 field_7546;  // player
}
