/*
 * Drives client-side placement of a work area. place stores a factory that builds an IWorkArea
 * from a position and builds a placing renderer. While a factory is pending, tick draws a preview
 * outline around the given position, and click builds the area, creates its block entity and sends
 * a CreateWorkAreaPacket. cancel and click both clear the factory, which ends the preview, and
 * canPlace reports whether a factory is pending.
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

public class ClientWorkAreaManager implements IWorkAreaManager {

    private final class_310 client;
    /**
     * Null means no placement is active; tick and canPlace test this.
     */
    private Function<class_2338, IWorkArea<?>> areaManagerBiFunction;
    /**
     * Set only by place and left as it is by cancel and click.
     */
    private IPlacingWorkAreaRenderer placingWorkAreaRenderer;

    public ClientWorkAreaManager(class_310 client) {
        this.client = client;
    }

    @Override
    public void tick(class_2338 rightPos, class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // Only place sets the factory, so this guard also keeps placingWorkAreaRenderer from being
        // used before place has run.
        if (areaManagerBiFunction == null) return;

        renderer.renderOutlineWithFakeVoxel(matrixStack, vertex, rightPos,
                class_259.method_1077(),
                camera, RenderColor.GREEN);

        // Collects outline positions: four offset from rightPos by WorkAreaConstants.RANGE, eight
        // more on each loop pass, then four arches.
        List<class_2338> circle = new ArrayList<>();
        final class_2338 north = rightPos.method_10079(class_2350.field_11043, WorkAreaConstants.RANGE);
        final class_2338 south = rightPos.method_10079(class_2350.field_11035, WorkAreaConstants.RANGE);
        final class_2338 west = rightPos.method_10079(class_2350.field_11039, WorkAreaConstants.RANGE);
        final class_2338 east = rightPos.method_10079(class_2350.field_11034, WorkAreaConstants.RANGE);
        circle.add(north);
        circle.add(south);
        circle.add(west);
        circle.add(east);

        // With RANGE 10 this is 21 / 4 = 5 passes, adding 40 positions to the first 4. With RANGE
        // 1, integer division gives 0, so the loop is skipped and the arches start from the four
        // first positions.
        int q = (WorkAreaConstants.RANGE * 2 + 1) / 4;

        class_2338 rightUpAbove = north;
        class_2338 rightUpBelow = east;
        class_2338 leftUpAbove = north;
        class_2338 leftUpBelow = west;
        class_2338 rightDownAbove = east;
        class_2338 rightDownBelow = south;
        class_2338 leftDownAbove = west;
        class_2338 leftDownBelow = south;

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

        // Each arch is built from a pair of walkers after their last step, closing the outline
        // between them.
        circle.addAll(MathUtils.createArch(rightUpAbove, rightUpBelow));
        circle.addAll(MathUtils.createArch(leftUpAbove, leftUpBelow));
        circle.addAll(MathUtils.createArch(rightDownAbove, rightDownBelow));
        circle.addAll(MathUtils.createArch(leftDownAbove, leftDownBelow));

        // Each collected position goes through WorldUtils.getGroundPos with client.field_1687
        // before being outlined in yellow. rightPos itself was outlined in green above.
        circle.forEach(pos -> {
            renderer.renderOutlineWithFakeVoxel(matrixStack, vertex, WorldUtils.getGroundPos(client.field_1687, pos), class_259.method_1077(),
                    camera, RenderColor.YELLOW);
        });

        placingWorkAreaRenderer.render(matrixStack, vertex, rightPos, camera, renderer);
    }

    @Override
    public void cancel() {
        areaManagerBiFunction = null;
    }

    @Override
    public void click(class_2338 pos) {
        // Needs a factory from an earlier place call; canPlace is the check for that.
        IWorkArea<?> workArea = areaManagerBiFunction.apply(pos);
        workArea.createBlockEntity(client.field_1687);
        // The block entity is created locally before the packet is sent. Clearing the factory
        // afterwards means each placement takes exactly one click.
        ClientNetworking.send(new CreateWorkAreaPacket(workArea));
        areaManagerBiFunction = null;
    }

    @Override
    public void place(Function<class_2338, IWorkArea<?>> workArea, Function<class_310, IPlacingWorkAreaRenderer> renderer) {
        this.areaManagerBiFunction = workArea;
        // The renderer factory is applied right away, so every place call builds a new placing
        // renderer.
        this.placingWorkAreaRenderer = renderer.apply(client);
    }

    @Override
    public boolean canPlace() {
        return areaManagerBiFunction != null;
    }
}
