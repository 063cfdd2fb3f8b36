package net.minecraft;

/** Stand-in for Minecraft's Direction: the six block faces with their offsets. */
public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int dx;
    private final int dy;
    private final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    @Override public String toString() { return new String[]{"down", "up", "north", "south", "west", "east"}[ordinal()]; }

    public int method_10148() { return dx; }  // getOffsetX
    public int method_10164() { return dy; }  // getOffsetY
    public int method_10165() { return dz; }  // getOffsetZ

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }  // getOpposite

    public class_2350 method_10170() {  // rotateYClockwise
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            // Up and down come back unchanged here, where the game throws IllegalStateException.
            default -> this;
        };
    }

    public class_2350 method_10160() { return method_10170().method_10153(); }  // rotateYCounterclockwise

    /** The direction nearest to the vector. */
    public static class_2350 method_10142(double x, double y, double z) {  // getFacing
        class_2350 best = field_11043;
        double most = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > most) {
                most = dot;
                best = d;
            }
        }
        return best;
    }

    /** Stand-in for Direction.Axis. */
    public static enum class_2351 {
        field_11048, field_11052, field_11051;
    }
}
