/*
 * Extends a text message box with two side-by-side buttons in a 30-pixel strip directly under it,
 * each running its own callback with the client when clicked. method_25394 draws the parent first,
 * then each half with its label; isMouseOver is the hit test that both method_25405 and
 * method_25402 reuse, so drawing and clicking share the same bounds.
 */
package com.galtara.minesettlements.renderer;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class ChoiceRenderer extends TextMessageRenderer {
    private final Choice choice1, choice2;

    public ChoiceRenderer(int x, int y, int width, int height, class_2561 text, class_327 font, class_310 minecraft, Choice choice1, Choice choice2) {
        super(x, y, width, height, text, font, null, minecraft);
        this.choice1 = choice1;
        this.choice2 = choice2;
    }

    /**
     * Returns false in place of the parent's answer; a click on this widget is resolved only by
     * the two buttons in method_25402.
     */
    @Override
    protected boolean clickToContinue() {
        return false;
    }

    @Override
    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
        super.method_25394(poseStack, mouseX, mouseY, partialTick);

        // Each button spans half of field_22758, from field_22761 + field_22759 down 30 pixels;
        // its label sits 10 pixels in from the button's left and top edges.
        method_25294(poseStack, field_22760, field_22761 + field_22759, field_22760 + field_22758 / 2, field_22761 + field_22759 + 30, class_5253.class_5254.method_27764(50, 55, 181, 24));
        this.font.method_1729(poseStack, choice1.text, field_22760 + 10, field_22761 + field_22759 + 10, 0xFFFFFF);

        method_25294(poseStack, field_22760 + field_22758 / 2, field_22761 + field_22759, field_22760 + field_22758, field_22761 + field_22759 + 30, class_5253.class_5254.method_27764(50, 255, 0, 0));
        this.font.method_1729(poseStack, choice2.text, field_22760 + field_22758 / 2 + 10, field_22761 + field_22759 + 10, 0xFFFFFF);
    }

    /**
     * Both tests use inclusive edges, so with field_22760 = 0 and field_22758 = 100 the column
     * mouseX = 50 is inside both halves; method_25402 checks the left half first, so choice1 wins
     * there.
     */
    public boolean isMouseOver(double mouseX, double mouseY, boolean second) {
        if (second) {
            return mouseX >= field_22760 + field_22758 / 2 && mouseX <= field_22760 + field_22758 && mouseY >= field_22761 + field_22759 && mouseY <= field_22761 + field_22759 + 30;
        }

        return mouseX >= field_22760 && mouseX <= field_22760 + field_22758 / 2 && mouseY >= field_22761 + field_22759 && mouseY <= field_22761 + field_22759 + 30;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return super.method_25405(mouseX, mouseY) || isMouseOver(mouseX, mouseY, false) || isMouseOver(mouseX, mouseY, true);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (isMouseOver(mouseX, mouseY, false)) {
            choice1.consumer.accept(minecraft);
            return true;
        }

        if (isMouseOver(mouseX, mouseY, true)) {
            choice2.consumer.accept(minecraft);
            return true;
        }

        return false;
    }

    /**
     * Pairs a label with the callback run on click; the fields are private but readable by the
     * enclosing class.
     */
    public static class Choice {
        private final Consumer<class_310> consumer;
        private final String text;

        public Choice(String text, Consumer<class_310> consumer) {
            this.text = text;
            this.consumer = consumer;
        }
    }
}
