package net.minecraft;

/** Stand-in for Minecraft's TutorialManager: the stand-in game shows no tutorial. */
public class class_1156 {
    public void method_4908(double deltaX, double deltaY) { }  // onUpdateMouse
    public void method_4912() { }  // onInventoryOpened
}
