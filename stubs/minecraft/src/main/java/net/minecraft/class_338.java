package net.minecraft;

/** Stand-in for net/minecraft/client/gui/hud/ChatHud. */
public class class_338 {
    public void method_1812(class_2561 arg0) {  }  // addMessage
}
