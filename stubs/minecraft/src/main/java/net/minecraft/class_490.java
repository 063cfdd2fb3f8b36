package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/ingame/InventoryScreen. */
public class class_490 extends class_485<class_1723> {
    public class_490(class_1657 player) { super(null, player.method_31548(), class_2561.method_43470("Inventory")); }
}
