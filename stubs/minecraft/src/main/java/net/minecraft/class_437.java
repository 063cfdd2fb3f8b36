package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's Screen: a titled screen with widgets; Escape closes it. */
public abstract class class_437 extends class_362 implements class_4068 {
    public class_2561 field_22785;  // title
    public class_310 field_22787;  // client
    public int field_22789;  // width
    public int field_22790;  // height
    public class_327 field_22793;  // textRenderer
    protected class_918 field_22788;  // itemRenderer
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public class_2561 method_25440() { return field_22785; }  // getTitle

    /** Opened (or resized): sizes, then the screen builds its widgets. */
    public void method_25423(class_310 client, int width, int height) {  // init
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22788 = client.method_1480();
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() { }  // init

    @Override public List<? extends class_364> method_25396() { return children; }  // children

    public <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {  // addDrawableChild
        drawables.add(child);
        children.add(child);
        return child;
    }

    public <T extends class_4068> T method_37060(T drawable) { drawables.add(drawable); return drawable; }  // addDrawable
    public <T extends class_364 & class_6379> T method_25429(T child) { children.add(child); return child; }  // addSelectableChild

    public void method_37067() {  // clearChildren
        children.clear();
        drawables.clear();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {  // render
        for (class_4068 drawable : List.copyOf(drawables)) drawable.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {  // keyPressed
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        // Other keys stop here; Minecraft also moves focus on Tab and forwards keys to the focused
        // child.
        return false;
    }

    public boolean method_25422() { return true; }  // shouldCloseOnEsc
    public void method_25419() { field_22787.method_1507(null); }  // close
    public void method_25393() { }  // tick
    public void method_25432() { }  // removed
    public boolean method_25421() { return true; }  // shouldPause
    /**
     * The background methods draw nothing here; Minecraft fills the screen background.
     */
    public void method_25420(class_4587 matrices) { }  // renderBackground
    public void method_25433(class_4587 matrices, int vOffset) { }  // renderBackground
    public void method_25434(int vOffset) { }  // renderBackgroundTexture
}
