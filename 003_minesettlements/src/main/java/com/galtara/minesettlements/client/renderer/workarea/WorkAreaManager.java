/*
 * Lets the player place a work area by previewing it under the cursor and committing it on click.
 * place stores a position-to-area factory and builds a preview renderer for this client. While the
 * factory is set, tick outlines the target, draws a ground-snapped ring of radius RANGE and runs
 * the preview. click builds the area, creates its block entity locally and sends a
 * CreateWorkAreaPacket.
 */
package com.galtara.minesettlements.client.renderer.workarea;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.renderer.workarea.placing.IPlacingWorkAreaRenderer;
import com.galtara.minesettlements.constants.WorkAreaConstants;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.packet.CreateWorkAreaPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.utils.MathUtils;
import com.galtara.minesettlements.utils.WorldUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class WorkAreaManager implements IWorkAreaManager {

    private final class_310 client;

    /**
     * A non-null value means placement is armed; tick, click and canPlace all depend on it.
     */
    private Function<class_2338, IWorkArea<?>> areaManagerBiFunction;
    /**
     * It is set together with the factory in place and never cleared, so it exists whenever tick
     * passes its null check.
     */
    private IPlacingWorkAreaRenderer placingWorkAreaRenderer;

    public WorkAreaManager(class_310 client) {
        this.client = client;
    }

    @Override
    public void tick(class_2338 rightPos, class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // Nothing is drawn before place, or after cancel or click.
        if (areaManagerBiFunction == null) {
            return;
        }
        renderer.renderOutlineWithFakeVoxel(matrixStack, vertex, rightPos, class_259.method_1077(), camera, RenderColor.GREEN);
        List<class_2338> circle = new ArrayList<>();
        class_2338 north = rightPos.method_10079(class_2350.field_11043, WorkAreaConstants.RANGE);
        class_2338 south = rightPos.method_10079(class_2350.field_11035, WorkAreaConstants.RANGE);
        class_2338 west = rightPos.method_10079(class_2350.field_11039, WorkAreaConstants.RANGE);
        class_2338 east = rightPos.method_10079(class_2350.field_11034, WorkAreaConstants.RANGE);
        circle.add(north);
        circle.add(south);
        circle.add(west);
        circle.add(east);
        // straight steps taken from each cardinal point before the arches close the circle
        int q = ((WorkAreaConstants.RANGE * 2) + 1) / 4;
        class_2338 rightUpAbove = north;
        class_2338 rightUpBelow = east;
        class_2338 leftUpAbove = north;
        class_2338 leftUpBelow = west;
        class_2338 rightDownAbove = east;
        class_2338 rightDownBelow = south;
        class_2338 leftDownAbove = west;
        class_2338 leftDownBelow = south;
        // With a RANGE of 10, q is 21 / 4 = 5 by integer division. Each pass steps all eight
        // walkers one block sideways from their cardinal point, for example north walks east and
        // east walks north. That gives 4 + 8 × 5 = 44 points before the arches.
        for (int i = 0; i < q; i++) {
            rightUpAbove = rightUpAbove.method_10093(class_2350.field_11034);
            rightUpBelow = rightUpBelow.method_10093(class_2350.field_11043);
            leftUpAbove = leftUpAbove.method_10093(class_2350.field_11039);
            leftUpBelow = leftUpBelow.method_10093(class_2350.field_11043);
            rightDownAbove = rightDownAbove.method_10093(class_2350.field_11035);
            rightDownBelow = rightDownBelow.method_10093(class_2350.field_11034);
            leftDownAbove = leftDownAbove.method_10093(class_2350.field_11035);
            leftDownBelow = leftDownBelow.method_10093(class_2350.field_11039);
            circle.add(rightUpAbove.method_10062());
            circle.add(rightUpBelow.method_10062());
            circle.add(leftUpAbove.method_10062());
            circle.add(leftUpBelow.method_10062());
            circle.add(rightDownAbove.method_10062());
            circle.add(rightDownBelow.method_10062());
            circle.add(leftDownAbove.method_10062());
            circle.add(leftDownBelow.method_10062());
        }
        // Each arch bridges the two walkers that ended near one diagonal. With RANGE 10 and
        // rightPos at the origin, the north-east pair ends at x 5, z -10 and x 10, z -5.
        circle.addAll(MathUtils.createArch(rightUpAbove, rightUpBelow));
        circle.addAll(MathUtils.createArch(leftUpAbove, leftUpBelow));
        circle.addAll(MathUtils.createArch(rightDownAbove, rightDownBelow));
        circle.addAll(MathUtils.createArch(leftDownAbove, leftDownBelow));
        // The ring is computed at rightPos's height, and every point passes through
        // WorldUtils.getGroundPos on the client level before it is drawn.
        circle.forEach(pos -> renderer.renderOutlineWithFakeVoxel(matrixStack, vertex, WorldUtils.getGroundPos(client.field_1687, pos), class_259.method_1077(), camera, RenderColor.YELLOW));
        placingWorkAreaRenderer.render(matrixStack, vertex, rightPos, camera, renderer);
    }

    @Override
    public void cancel() {
        areaManagerBiFunction = null;
    }

    @Override
    public void click(class_2338 pos) {
        // Callers must check canPlace first, because the factory is applied directly and an
        // unarmed manager cannot take a click.
        IWorkArea<?> workArea = areaManagerBiFunction.apply(pos);
        workArea.createBlockEntity(client.field_1687);
        ClientNetworking.send(new CreateWorkAreaPacket(workArea));
        // Clearing the factory ends the preview, so the next tick draws nothing until place is
        // called again.
        areaManagerBiFunction = null;
    }

    @Override
    public void place(Function<class_2338, IWorkArea<?>> workArea, Function<class_310, IPlacingWorkAreaRenderer> renderer) {
        this.areaManagerBiFunction = workArea;
        // The renderer factory is applied once, here, so a single preview instance serves every
        // tick until the next place.
        this.placingWorkAreaRenderer = renderer.apply(client);
    }

    @Override
    public boolean canPlace() {
        return areaManagerBiFunction != null;
    }
}
