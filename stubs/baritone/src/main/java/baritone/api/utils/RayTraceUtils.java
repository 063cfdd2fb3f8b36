package baritone.api.utils;

import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_3959;

/**
 * Stand-in for Baritone's RayTraceUtils. The Minecraft stand-in cannot build a raycast context or
 * a hit result yet, so every ray trace reports a miss (null).
 */
public final class RayTraceUtils {
    private RayTraceUtils() {
    }

    public static class_239 rayTraceTowards(class_1297 entity, Rotation rotation, double blockReachDistance, class_3959.class_242 fluidHandling, boolean wouldSneak) {
        return null;
    }
}
