package net.minecraft;

/** Stand-in for net/minecraft/entity/player/HungerManager. */
public class class_1702 {
    public void method_7580(int arg0) {  }  // setFoodLevel
}
