package net.minecraft;

/** Stand-in for net/minecraft/client/tutorial/TutorialManager. */
public class class_1156 {
    public void method_4908(double arg0, double arg1) {  }  // onUpdateMouse
    public void method_4912() {  }  // onInventoryOpened
}
