package net.minecraft;

/**
 * Stand-in for Minecraft's GameRenderer: each frame it finds what the cursor aims at, renders the
 * world (the world renderer draws nothing) and then the HUD or the open screen. Shaders are none.
 */
public class class_757 {
    private final class_310 field_4015;  // client
    private final class_4184 field_18765 = new class_4184();  // camera
    private boolean renderHand = true;

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    public void method_3192(float tickDelta, long nanoTime, boolean tick) {  // render
        class_4587 matrices = new class_4587();
        if (!field_4015.field_1743 && field_4015.field_1687 != null) {
            method_3190(tickDelta);
            method_3188(tickDelta, nanoTime, matrices);
        }
        int mouseX = (int) (field_4015.field_1729.method_1603() * field_4015.method_22683().method_4486() / field_4015.method_22683().method_4480());
        int mouseY = (int) (field_4015.field_1729.method_1604() * field_4015.method_22683().method_4502() / field_4015.method_22683().method_4507());
        if (field_4015.field_1755 != null) field_4015.field_1755.method_25394(matrices, mouseX, mouseY, tickDelta);
        else if (field_4015.field_1687 != null) field_4015.field_1705.method_1753(matrices, tickDelta);
    }

    public void method_3188(float tickDelta, long limitTime, class_4587 matrices) {  // renderWorld
        field_18765.update(field_4015.method_1560());
        class_1159 projection = method_22973(method_3196(field_18765, tickDelta, true));
        field_4015.field_1769.method_22710(matrices, tickDelta, limitTime, true, field_18765, this, null, projection);
    }

    /**
     * What the player aims at: the block the camera entity's ray meets, or an entity nearer along the
     * look. Without extended reach an entity further than 3 blocks is out of reach (a missed hit).
     */
    public void method_3190(float tickDelta) {  // updateTargetedEntity
        class_1297 camera = field_4015.method_1560();
        if (camera == null || field_4015.field_1687 == null) return;
        double reach = field_4015.field_1761.method_2904();
        field_4015.field_1765 = camera.method_5745(reach, tickDelta, false);
        class_243 eye = camera.method_5836(tickDelta);
        boolean tooFar = false;
        double distance = reach;
        if (field_4015.field_1761.method_2926()) distance = 6.0;
        else if (distance > 3.0) tooFar = true;
        double squared = distance * distance;
        if (field_4015.field_1765 != null) squared = field_4015.field_1765.method_17784().method_1025(eye);
        class_243 look = camera.method_5828(1.0F);
        class_243 end = eye.method_1031(look.field_1352 * distance, look.field_1351 * distance, look.field_1350 * distance);
        class_3966 hit = raycastEntities(camera, eye, end, squared);
        // Unlike the game, a hit here never sets the client's targeted entity.
        if (hit != null) {
            double hitDistance = eye.method_1025(hit.method_17784());
            if (tooFar && hitDistance > 9.0) field_4015.field_1765 = class_3965.method_17778(hit.method_17784(), class_2350.method_10142(look.field_1352, look.field_1351, look.field_1350), new class_2338(hit.method_17784()));
            else if (hitDistance < squared || field_4015.field_1765 == null) field_4015.field_1765 = hit;
        }
    }

    /** The nearest entity other than the camera entity whose box the segment crosses, nearer than the given squared distance. */
    private static class_3966 raycastEntities(class_1297 camera, class_243 from, class_243 to, double squaredMax) {
        class_3966 best = null;
        for (class_1297 e : camera.field_6002.method_18112()) {
            // Players are skipped too, unlike the game, where any hittable non-spectator entity,
            // players included, can be aimed at.
            if (e == camera || e.method_7325() || e instanceof class_1657) continue;
            // The box is tested as it stands, whereas the game grows it by the entity's targeting
            // margin.
            class_243 p = intersect(e.method_5829(), from, to);
            if (p == null) continue;
            double d = from.method_1020(p).method_1027();
            if (d < squaredMax) {
                squaredMax = d;
                best = new class_3966(e, p);
            }
        }
        return best;
    }

    private static class_243 intersect(class_238 box, class_243 from, class_243 to) {
        double t0 = 0, t1 = 1;
        double[] f = {from.field_1352, from.field_1351, from.field_1350}, d = {to.field_1352 - f[0], to.field_1351 - f[1], to.field_1350 - f[2]};
        double[] min = {box.field_1323, box.field_1322, box.field_1321}, max = {box.field_1320, box.field_1325, box.field_1324};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) {
                if (f[i] < min[i] || f[i] > max[i]) return null;
                continue;
            }
            double a = (min[i] - f[i]) / d[i], b = (max[i] - f[i]) / d[i];
            t0 = Math.max(t0, Math.min(a, b));
            t1 = Math.min(t1, Math.max(a, b));
            if (t0 > t1) return null;
        }
        return new class_243(f[0] + d[0] * t0, f[1] + d[1] * t0, f[2] + d[2] * t0);
    }

    /**
     * Always 70, where the game derives the field of view from the options and the player's state.
     */
    protected double method_3196(class_4184 camera, float tickDelta, boolean changingFov) { return 70.0; }  // getFov

    public class_1159 method_22973(double fov) {  // getBasicProjectionMatrix
        class_1041 window = field_4015.method_22683();
        // The far plane is fixed at 256, where the game ties it to the view distance.
        return class_1159.method_4929(fov, (float) window.method_4489() / window.method_4506(), 0.05F, 256.0F);
    }

    /**
     * Both give null, unlike the game, which returns its loaded shaders.
     */
    public static class_5944 method_34541() { return null; }  // getPositionColorTexShader
    public static class_5944 method_34542() { return null; }  // getPositionTexShader
    public void method_35768(boolean renderHand) { this.renderHand = renderHand; }  // setRenderHand
    public boolean rendersHand() { return renderHand; }
    public class_4184 method_19418() { return field_18765; }  // getCamera
}
