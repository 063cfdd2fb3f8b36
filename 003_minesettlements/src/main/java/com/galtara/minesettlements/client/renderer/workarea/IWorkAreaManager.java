/*
 * Defines the client-side flow for placing a work area: place arms it with a factory and a preview
 * renderer, tick draws the preview at the targeted position, click commits, and cancel disarms.
 * canPlace reports whether it is armed.
 */
package com.galtara.minesettlements.client.renderer.workarea;

import com.galtara.minesettlements.client.renderer.workarea.placing.IPlacingWorkAreaRenderer;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import java.util.function.Function;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface IWorkAreaManager {

    void tick(class_2338 rightPos, class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer renderer);

    void cancel();

    void click(class_2338 pos);

    void place(Function<class_2338, IWorkArea<?>> workArea, Function<class_310, IPlacingWorkAreaRenderer> renderer);

    boolean canPlace();
}
