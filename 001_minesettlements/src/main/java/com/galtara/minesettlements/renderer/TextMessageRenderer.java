/*
 * Draws a word-wrapped message box whose text appears one character at a time, and hands the
 * client to a supplied consumer when left-clicked. Each method_25394 call re-wraps the whole
 * string to the widget width and resizes the height from the line count and wHeight. It then draws
 * the gradient background, every fully revealed line and the partial current line. charIndex and
 * delay persist between calls to drive the reveal.
 */
package com.galtara.minesettlements.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_6382;

public class TextMessageRenderer extends class_339 {
    private final Consumer<class_310> minecraftConsumer;
    protected final class_310 minecraft;
    private final String totalString;
    protected final class_327 font;
    private int wHeight;
    /**
     * Frames to wait before the next character; reset to 6 after a space and 2 otherwise.
     */
    private int delay = 5;
    /**
     * Characters revealed so far, counted across all wrapped lines including the appended prompt
     * lines.
     */
    private int charIndex = 0;

    public TextMessageRenderer(int x, int y, int width, int height, class_2561 component, class_327 font, Consumer<class_310> minecraftConsumer, class_310 minecraft) {
        super(x, y, width, height, component);
        this.totalString = component.getString();
        this.font = font;
        this.minecraftConsumer = minecraftConsumer;
        this.minecraft = minecraft;
    }

    public void setHeight(int height) {
        this.wHeight = height;
    }


    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
        List<String> linesWritten = new ArrayList<>();
        int beforeLine = 0;
        int index = 0;
        while (index < totalString.length()) {
            index++;
            // Breaks once the text reaches within 20 pixels of the widget width; a width of 200
            // breaks at 180 pixels.
            if (field_22758 - 20 - font.method_1727(totalString.substring(beforeLine, index)) <= 0) {
                int end = index;
                // Align with words, find the last space
                while(index > beforeLine && (index == totalString.length() || totalString.charAt(index) != ' ')){
                    index--;
                }
                // Example: one 30-character word overflowing at index 25 gives index 24, so the
                // line takes 24 characters. The else branch keeps the space at the end of the
                // current line, so every character lands in exactly one line.
                if (index == beforeLine && totalString.charAt(index) != ' ') {
                    // No space on this line: break the word where it overflows.
                    index = Math.max(end - 1, beforeLine + 1);
                } else {
                    index++;
                }
                String s = totalString.substring(beforeLine, index);
                linesWritten.add(s);
                beforeLine += s.length();
            }
        }
        linesWritten.add(totalString.substring(beforeLine));
        if(this.clickToContinue()){
            linesWritten.add("");
            linesWritten.add(">Click here to continue<");
        }
        // Line spacing is wHeight / 23 (230 gives 10 pixels) and the height adds wHeight / 11
        // padding. While wHeight is still 0, every line shares one y.
        int guiY = wHeight / 23;

        this.field_22759 = (linesWritten.size() * guiY) + wHeight / 11;

        this.method_25353(poseStack, minecraft, mouseX, mouseY);
        // Time to render them.
        int line = 0;
        // max counts down through the revealed characters line by line. The loop stops at the
        // first line not fully revealed, leaving max as the number of its characters to show.
        int max = charIndex;
        int y = guiY;

        for (String s : linesWritten) {
            if (max < s.length()) break;
            font.method_1729(poseStack, s, field_22760 + 10, y, 0xFFFFFF);
            y += guiY;
            line++;
            max -= s.length();
        }

        if (line == linesWritten.size()) return;

        // The +25 bound leaves room for the appended empty line and the 24-character prompt.
        // charAt(max) is in range because the loop above stopped with max below that line's
        // length.
        if (charIndex < totalString.length() + 25 && delay-- <= 0) {
            delay = linesWritten.get(line).charAt(max) == ' ' ? 6 : 2;
            charIndex++;
        }

        font.method_1729(poseStack, linesWritten.get(line).substring(0, max), field_22760 + 10, y, 0xFFFFFF);
    }

    protected boolean clickToContinue(){
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 runs the consumer and consumes the click.
        if(button == 0) {
            this.minecraftConsumer.accept(this.minecraft);
            return true;
        }
        return false;
    }

    @Override
    protected void method_25353(class_4587 poseStack, class_310 minecraft, int mouseX, int mouseY) {
        method_25296(poseStack, this.field_22760, this.field_22761, this.field_22760 + this.field_22758, this.field_22761 + this.field_22759, -1072689136, -804253680);
    }

    @Override
    public void method_37020(class_6382 narrationElementOutput) {

    }
}
