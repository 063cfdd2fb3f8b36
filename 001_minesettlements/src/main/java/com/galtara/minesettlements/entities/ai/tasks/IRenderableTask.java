/*
 * Lets a task draw outlines for its positions, using the level and renderer it is given rather
 * than its own.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface IRenderableTask {
	void render(class_4587 matrixStack, class_4588 buffer, class_4184 camera,
			MinesettlementsLevelRenderer outlineRenderer, class_1937 level);
}
