/*
 * Holds the tutorial's chained messages. Each pair couples the text to show with a consumer run on
 * click, which opens the next message or choice through MinesettlementsClient. The triple holds a
 * question with two choices. FIRST_MESSAGE leads to one follow-up line, CREATED to the
 * WANT_TUTORIAL choice, its Yes option to TUTORIAL_FIRST and two further messages, and its skip
 * option to a farewell; each chain ends in an empty consumer.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;

import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_3545;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.commons.lang3.tuple.Triple;

public class TextMessages {

    /**
     * Every consumer casts class_310 to MinesettlementsClient, so the client must implement that
     * interface or the click throws ClassCastException.
     */
    public static final class_3545<String, Consumer<class_310>> FIRST_MESSAGE = new class_3545<>("Welcome to minesettlements! First you need to find a location to create your settlement", (Consumer<class_310>) minecraft -> ((MinesettlementsClient)minecraft).createNewTextRenderer("Now that you've found the right place, left click a block to place the settlement", minecraft1 -> {}));

    /**
     * WANT_TUTORIAL is declared later but read only inside the lambda at click time, after static
     * initialisation has set it; reading it directly in this initialiser would give null.
     */
    public static final class_3545<String, Consumer<class_310>> CREATED = new class_3545<>("Good job, you now created a settlement! Those are your civilians, for now they are kinda in creative mod which means unlimited materials to build :)", (Consumer<class_310>) minecraft -> ((MinesettlementsClient)minecraft).createChoice(TextMessages.WANT_TUTORIAL));

    /**
     * TUTORIAL_FIRST is likewise a later field reached only through the lambda.
     */
    public static final Triple<String, ChoiceRenderer.Choice, ChoiceRenderer.Choice> WANT_TUTORIAL = new ImmutableTriple<>("Do you want to play the tutorial? ", new ChoiceRenderer.Choice("Yes", minecraft -> ((MinesettlementsClient)minecraft).createNewTextRenderer(TextMessages.TUTORIAL_FIRST)), new ChoiceRenderer.Choice("Skip the tutorial", minecraft -> ((MinesettlementsClient)minecraft).createNewTextRenderer("Ok, bye, hope you enjoy the mod! :)", minecraft1 -> {})));

    /**
     * The nested consumers build each follow-up message only when the previous one is clicked.
     */
    public static final class_3545<String, Consumer<class_310>> TUTORIAL_FIRST = new class_3545<>("Ok, first things first, if you left click a block (With empty hand) it will be red and then you can left click another block and your civilians will clear that area", (Consumer<class_310>) minecraft -> ((MinesettlementsClient)minecraft).createNewTextRenderer("Now the building part, you can get a block from the creative inventory and then right click somewhere to start selecting an area like before, now the civilians will clear that area and then place the blocks", minecraft1 -> ((MinesettlementsClient)minecraft).createNewTextRenderer("Good job, you finished the tutorial! Hope you enjoy the mod! :)", minecraft2 -> {})));
}
