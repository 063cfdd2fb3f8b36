/*
 * Shows an animated support screen: a logo slides left, then the link text is typed out one
 * character per step. Only once the whole link shows are the three tier descriptions, the wrapped
 * screen title and the super call drawn. The animation state lives in logoMovement, letter and
 * delay2, which method_25394 advances once per call, so the speed follows how often it is called.
 * method_25426 adds three price buttons that each pass the same string to
 * class_156.method_668().method_670 and then switch to PatreonThanksScreen, plus a button that
 * sets the screen to null.
 */
package com.galtara.minesettlements.client.screens;

import com.galtara.minesettlements.client.components.ExtendedButton;
import com.galtara.minesettlements.utils.Utils;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_757;

public class PatreonScreen extends class_437 {
    private static final class_2960 PATREON_LOGO_TEXTURE = new class_2960("minesettlements", "textures/gui/patreon_logo.png");
    private static final String PATREON_LINK = "patreon.com/examplecreator";
    /**
     * Pixels the logo has shifted left from its centred place; stops at 40.
     */
    private int logoMovement = 0;
    /**
     * Number of characters of PATREON_LINK shown so far.
     */
    private int letter = 0;
    /**
     * Calls left before the next animation step. The logo and the text share this counter, so they
     * take turns.
     */
    int delay2 = 2;

    public PatreonScreen(class_2561 component) {
        super(component);
    }


    @Override
    public void method_25394(final class_4587 matrices, final int mouseX, final int mouseY, final float delta) {
        this.method_25420(matrices);
        final int wWidth = this.field_22787.method_22683().method_4486();
        final int wHeight = this.field_22787.method_22683().method_4502();
        RenderSystem.setShader(class_757::method_34541);
        RenderSystem.setShaderColor(1,1,1,1);
        RenderSystem.setShaderTexture(0,PATREON_LOGO_TEXTURE);
        // Slide the logo in first, then type out the link one letter at a time
        delay2--;
        // delay2 is set back to 1 here before the letter check below runs, so letter cannot
        // advance while the logo is still moving. From the second call on, the logo moves once per
        // call, 40 steps in all.
        if(logoMovement < 40 && delay2 <=0) {
            logoMovement++;
            delay2 = 1;
        }
        // Centres a width of 90 plus the link text's width, then subtracts logoMovement, so the
        // logo and the text drift left together.
        final int logoX = Utils.centerGuiX(wWidth, 90 + field_22793.method_1727(PATREON_LINK)) - logoMovement;
        final int logoY = wHeight/20;
        method_25290(matrices,logoX, logoY,0,0,80,78,80,78);
        // Once the logo stops, each letter waits 5 calls: letter 1 appears on call 42 and letter k
        // on call 42 + 5(k - 1).
        if(letter < PATREON_LINK.length() && delay2 <=0) {
            letter++;
            delay2 = 5;
        }
        // substring(0, letter) gives an empty string before typing starts, so nothing shows until
        // letter reaches 1.
        this.field_22793.method_1729(matrices, PATREON_LINK.substring(0, letter), logoX + 85,logoY+39,0xffffff);
        // Returning here skips everything below, including the super.method_25394 call, until
        // every character of the link is shown.
        if(letter < PATREON_LINK.length()) return;

        // The tier columns use eighths of the window width. They start at x, 3x and 5.35x, each
        // split with width 2x. With a 960-pixel window, x is 120, giving columns at 120, 360 and
        // 642.
        final int x = wWidth/8;

        List<class_5481> wooden = field_22793.method_1728(class_5348.method_29430("You can gain all of this features at the price of $5:\n"
                + " - Visitor Rank\n"
                + " - Visitor rank on discord\n"
                + " - Early access to new releases\n"
                + " - Acces to patron-only discord channels\n"
                + " - My greatest gratitude!!"
                ),x * 2);

        // All three tiers start at logoY + 130 and step 9 pixels per line, so matching lines share
        // a row.
        for (int line = 0; line < wooden.size(); line++) {
            this.field_22793.method_27528(matrices, wooden.get(line), x, logoY + 130 + 9 * line, 0xffffff);
        }

        List<class_5481> visitor = field_22793.method_1728(class_5348.method_29430("Come and help me test how multiplayer servers behave, also this is what you will get from this tier:\n"
                + " - Civilian Rank\n"
                + " - All benefits from previous tier\n"
                + " - Civilian rank on discord\n"
                + " - Acces to our exclusive multiplayer server\n"
                + " - Early access to new realeses of the mod"
        ),x * 2);

        for (int line = 0; line < visitor.size(); line++) {
            this.field_22793.method_27528(matrices, visitor.get(line), x * 3, logoY + 130 + 9 * line, 0xffffff);
        }

        List<class_5481> civilian = field_22793.method_1728(class_5348.method_29430("You're the biggest supporter, your support keeps me working on this mod and the multiplayer server running. This is what you will get from the King Tier:\n"
                + " - All benefits from previous tiers\n"
                + " - King rank on discord\n"
                + " - Access to all patron only discord channels\n"
                + " - Ability to transform into a civilian\n"
                + " - Choose a name for a civilian and I'll add it to the mod"
        ),x * 2);

        for (int line = 0; line < civilian.size(); line++) {
            this.field_22793.method_27528(matrices, civilian.get(line), (int) (x * 5.35), logoY + 130 + 9 * line, 0xffffff);
        }

        // The title is split at two thirds of the window width, and each line is centred on its
        // own, starting a third of the way down.
        final List<class_5481> texts = this.field_22793.method_1728(class_5348.method_29430(this.field_22785.getString()),(int) (wWidth/1.5));

        for (int line = 0; line < texts.size(); line++) {
            final class_5481 orderedText = texts.get(line);
            this.field_22793.method_27528(matrices, orderedText, Utils.centerGuiX(wWidth,
                    this.field_22793.method_30880(orderedText)), wHeight / 3 + line * 9, 0xffffff);
        }
        super.method_25394(matrices, mouseX, mouseY, delta);

    }

    @Override
    protected void method_25426() {
        super.method_25426();
        final int wWidth = this.field_22787.method_22683().method_4486();
        // The buttons use sevenths of the width (x, 3x, 5x, each a seventh wide), while the tier
        // text uses eighths, so the buttons and text columns do not line up exactly. With 700
        // pixels, the buttons sit at 100, 300 and 500.
        final int x = wWidth/7;
        // 60 pixels above the bottom, so each 40-pixel-tall button ends 20 pixels above the
        // bottom.
        final int y = this.field_22787.method_22683().method_4502() -60;
        // All three price buttons pass the same string regardless of price, then replace this
        // screen with a new PatreonThanksScreen.
        this.method_37063(new ExtendedButton(x, y, wWidth / 7, 40, new class_2585("Buy now - $5"), button -> {
            class_156.method_668().method_670("https://patreon.com/examplecreator");
            this.field_22787.method_1507(new PatreonThanksScreen());
        }));
        this.method_37063(new ExtendedButton(x*3, y, wWidth / 7, 40, new class_2585("Buy now - $10"), button -> {
            class_156.method_668().method_670("https://patreon.com/examplecreator");
            this.field_22787.method_1507(new PatreonThanksScreen());
        }));
        this.method_37063(new ExtendedButton(x*5, y, wWidth / 7, 40, new class_2585("Buy now - $20"), button -> {
            class_156.method_668().method_670("https://patreon.com/examplecreator");
            this.field_22787.method_1507(new PatreonThanksScreen());
        }));
        // Placed at wWidth - 105, so its 100-pixel width leaves a 5-pixel margin on the right. The
        // lambda passes null to method_1507.
        this.method_37063(new ExtendedButton(wWidth - 105, 5, 100, 30,
                new class_2585("Back to game"), button -> this.field_22787.method_1507(null)));
    }

    /**
     * Hands only vOffset on to method_25434.
     */
    public void method_25433(class_4587 matrices, int vOffset) {
        method_25434(vOffset);
    }
}
