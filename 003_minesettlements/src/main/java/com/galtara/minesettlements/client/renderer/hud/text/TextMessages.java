/*
 * Holds the tutorial dialogue as static data. Each entry pairs a message with the action to run
 * once it is clicked, and each action creates the next message or choice through the client
 * manager, so the conversation is a chain of nested callbacks. FIRST_MESSAGE leads to a placement
 * hint, and CREATED leads to WANT_TUTORIAL. That entry's first choice starts TUTORIAL_FIRST and
 * its second shows a farewell. Last messages carry a do-nothing consumer, which ends the chain.
 */
package com.galtara.minesettlements.client.renderer.hud.text;

import com.galtara.minesettlements.client.manager.IClientManager;

import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_3545;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.commons.lang3.tuple.Triple;

public class TextMessages {
	public final static class_3545<String, Consumer<class_310>> FIRST_MESSAGE = new class_3545<>("Welcome to minesettlements! " +
			"First you need to find a location to create your settlement", minecraft -> IClientManager.getClientManager(minecraft).createNewTextRenderer("Now that you've found the right place, left click a block to place the settlement", minecraft1 -> {}));

	/**
	 * WANT_TUTORIAL is declared below, but it is read inside the lambda at click time, after class
	 * initialisation, so it is no longer null by then.
	 */
	public final static class_3545<String, Consumer<class_310>> CREATED = new class_3545<>("Good job, you now created a settlement! Those are your civilians, for now they are kinda in creative mod which means unlimited materials to build :)",
			minecraft -> IClientManager.getClientManager(minecraft).createChoice(TextMessages.WANT_TUTORIAL)
	);

	/**
	 * The first choice refers to TUTORIAL_FIRST, declared later; as above, the lambda defers the
	 * read until the choice is clicked.
	 */
	public final static Triple<String, ChoiceRenderer.Choice, ChoiceRenderer.Choice> WANT_TUTORIAL = new ImmutableTriple<>("Do you want to play the tutorial? ",
			new ChoiceRenderer.Choice("Yes", minecraft -> IClientManager.getClientManager(minecraft).createNewTextRenderer(TextMessages.TUTORIAL_FIRST))
			,new ChoiceRenderer.Choice("Skip the tutorial", minecraft -> IClientManager.getClientManager(minecraft).createNewTextRenderer("Ok, bye, hope you enjoy the mod! :)", minecraft1 -> {}))
	);

	/**
	 * Three steps nest here: clearing an area, then building, then a closing message whose
	 * consumer does nothing.
	 */
	public static final class_3545<String, Consumer<class_310>> TUTORIAL_FIRST =
			new class_3545<>("Ok, first things first, if you left click a block " +
					"(With empty hand) it will be red and then you can left click another block " +
					"and your civilians will clear that area", minecraft -> IClientManager.getClientManager(minecraft).createNewTextRenderer("Now the building part, you can get a block from the creative inventory " +
					"and then right click somewhere to start selecting an area like before, now the civilians will clear that area and then place the blocks",
					minecraft1 -> IClientManager.getClientManager(minecraft1).createNewTextRenderer("Good job, you finished the tutorial! Hope you enjoy the mod! :)", minecraft2 -> {})));
}
