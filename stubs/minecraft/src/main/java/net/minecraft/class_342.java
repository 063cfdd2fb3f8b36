package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/TextFieldWidget. */
public class class_342 extends class_339 {
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) { super(x, y, width, height, text); }
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 text) { this(textRenderer, x, y, width, height, text); }
    public void method_1852(String arg0) {  }  // setText
    public void method_1856(boolean arg0) {  }  // setFocusUnlocked
    public void method_1858(boolean arg0) {  }  // setDrawsBackground
    public void method_1860(int arg0) {  }  // setUneditableColor
    public void method_1862(boolean arg0) {  }  // setVisible
    public void method_1865() {  }  // tick
    /**
     * Always null here, and setText stores nothing; the game returns the field's current text.
     */
    public String method_1882() { return null; }  // getText
    public void method_1888(boolean arg0) {  }  // setEditable
}
