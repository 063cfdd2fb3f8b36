package net.minecraft;

/** Stand-in for net/minecraft/screen/ScreenHandlerFactory. */
public interface class_1270 {
    class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
}
