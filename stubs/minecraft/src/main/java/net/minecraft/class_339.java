package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/ClickableWidget. */
public abstract class class_339 extends class_332 implements class_4068, class_364, class_6379 {
    public class_339(int x, int y, int width, int height, class_2561 message) { this.field_22760 = x; this.field_22761 = y; this.field_22758 = width; this.field_22759 = height; this.message = message; this.field_22763 = true; }
    private class_2561 message;
    public static final class_2960 field_22757 = new class_2960("textures/gui/widgets.png");  // WIDGETS_TEXTURE
    public int field_22758;  // width
    public int field_22759;  // height
    public int field_22760;  // x
    public int field_22761;  // y
    public boolean field_22762;  // hovered
    public boolean field_22763;  // active
    /**
     * Starts at 0 here; the game starts it at 1.
     */
    public float field_22765;  // alpha
    public boolean field_22764 = true;  // visible

    public void method_25348(double arg0, double arg1) {  }  // onClick

    @Override
    public boolean method_25405(double x, double y) {  // isMouseOver
        return field_22763 && field_22764 && x >= field_22760 && y >= field_22761 && x < field_22760 + field_22758 && y < field_22761 + field_22759;
    }

    @Override
    public boolean method_25402(double x, double y, int button) {  // mouseClicked
        if (button != 0 || !method_25405(x, y)) return false;
        method_25348(x, y);
        return true;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {  // render
        if (!field_22764) return;
        field_22762 = mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        method_25359(matrices, mouseX, mouseY, delta);
    }
    public void method_25352(class_4587 arg0, int arg1, int arg2) {  }  // renderTooltip
    protected void method_25353(class_4587 arg0, class_310 arg1, int arg2, int arg3) {  }  // renderBackground
    public void method_25355(class_2561 arg0) { message = arg0; }  // setMessage
    /**
     * Always 0; the game gives 0 when inactive, 1 normally, 2 when hovered.
     */
    public int method_25356(boolean arg0) { return 0; }  // getYImage
    public void method_25357(double arg0, double arg1) {  }  // onRelease
    public void method_25358(int arg0) { field_22758 = arg0; }  // setWidth
    /**
     * Draws just the message at the top-left corner; the game draws the button texture and centred
     * text.
     */
    public void method_25359(class_4587 arg0, int arg1, int arg2, float arg3) { class_310.method_1551().field_1772.method_30883(arg0, message, field_22760, field_22761, 0xFFFFFF); }  // renderButton
    public boolean method_25367() { return field_22762; }  // isHovered
    public class_2561 method_25369() { return message; }  // getMessage
    public void method_37021(class_6382 arg0) {  }  // appendDefaultNarrations
}
