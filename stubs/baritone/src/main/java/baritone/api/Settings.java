package baritone.api;

/**
 * Stand-in for Baritone's Settings: the switches the project sets. The stand-in's movement does
 * not consult them.
 */
public final class Settings {
    /**
     * Every switch here starts false, while in Baritone several default to true, among them
     * allowBreak, allowPlace and allowSprint.
     */
    public final Setting<Boolean> allowParkour = new Setting<>(false);
    public final Setting<Boolean> allowParkourAscend = new Setting<>(false);
    public final Setting<Boolean> allowDiagonalAscend = new Setting<>(false);
    public final Setting<Boolean> overshootTraverse = new Setting<>(false);
    public final Setting<Boolean> allowDiagonalDescend = new Setting<>(false);
    public final Setting<Boolean> allowOvershootDiagonalDescend = new Setting<>(false);
    public final Setting<Boolean> allowPlace = new Setting<>(false);
    public final Setting<Boolean> allowBreak = new Setting<>(false);
    public final Setting<Boolean> allowWaterBucketFall = new Setting<>(false);
    public final Setting<Boolean> allowParkourPlace = new Setting<>(false);
    public final Setting<Boolean> allowInventory = new Setting<>(false);
    public final Setting<Boolean> allowSprint = new Setting<>(false);
    public final Setting<Boolean> allowDownward = new Setting<>(false);
    public final Setting<Boolean> allowSwimming = new Setting<>(false);
    public final Setting<Boolean> allowWalkOnBottomSlab = new Setting<>(false);

    /** One setting: the current value, readable as a field. */
    public static final class Setting<T> {
        public T value;

        Setting(T value) {
            this.value = value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
