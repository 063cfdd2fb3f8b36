package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/GoalSelector. */
public class class_1355 {
    public void method_6275() {  }  // tick
    public void method_6277(int arg0, class_1352 arg1) {  }  // add
}
