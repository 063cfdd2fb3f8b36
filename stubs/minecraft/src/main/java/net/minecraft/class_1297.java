package net.minecraft;

/** Stand-in for net/minecraft/entity/Entity. */
public abstract class class_1297 implements class_1275, class_2165, class_5568 {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();
    private final class_1299<?> type;
    private int id = NEXT_ID.incrementAndGet();
    private java.util.UUID uuid = java.util.UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch, headYaw;
    private class_243 velocity = class_243.field_1353;
    private class_2561 customName;
    private boolean customNameVisible;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        this.field_6011 = new class_2945();
        this.field_5974 = new class_5819();
        this.method_5693();
    }

    protected void method_5693() { }  // initDataTracker

    public void method_5694(class_1657 player) { }  // onPlayerCollision

    @Override public class_2561 method_5797() { return customName; }  // getCustomName

    /** Why the entity was removed; null while it lives. */
    public class_5529 method_35049() { return removalReason; }  // getRemovalReason
    public boolean method_31481() { return removalReason != null; }  // isRemoved

    /** Writes the entity as the world saves it: type id, UUID, position, then its own data. */
    public class_2487 method_5647(class_2487 nbt) {  // writeNbt
        nbt.method_10582("id", String.valueOf(class_2378.field_11145.method_10221(type)));
        nbt.method_25927("UUID", uuid);
        // Here the id is written by this method, the position is saved as one space-separated
        // string, and the custom name as plain text. Minecraft's writeNbt leaves the id to its
        // save wrapper, stores Pos as a list of doubles and stores the name as JSON text.
        nbt.method_10582("Pos", x + " " + y + " " + z);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        method_5652(nbt);
        return nbt;
    }

    /** Reads what {@link #method_5647} wrote. */
    public void method_5651(class_2487 nbt) {  // readNbt
        uuid = nbt.method_25926("UUID");
        String[] pos = nbt.method_10558("Pos").split(" ");
        method_5814(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
        if (nbt.method_10545("CustomName")) customName = new class_2585(nbt.method_10558("CustomName"));
        method_5749(nbt);
    }

    public class_1299<?> method_5864() { return type; }  // getType
    public int method_5628() { return id; }  // getId
    public void method_5838(int id) { this.id = id; }  // setId
    public java.util.UUID method_5667() { return uuid; }  // getUuid
    public void method_5826(java.util.UUID uuid) { this.uuid = uuid; }  // setUuid
    public class_2338 method_24515() { return new class_2338(x, y, z); }  // getBlockPos
    /**
     * Every entity type gets the same 0.6 by 1.8 box and size here, whereas Minecraft takes them
     * from each type's dimensions.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }  // getBoundingBox
    public class_5819 field_5974;  // random
    public class_1937 field_6002;  // world
    public float field_6004;  // prevPitch
    public int field_6008;  // timeUntilRegen
    public class_2945 field_6011;  // dataTracker
    public int field_6012;  // age
    public float field_6013;  // stepHeight
    public float field_6017;  // fallDistance
    public float method_17681() { return 0.6F; }  // getWidth
    public float method_17682() { return 1.8F; }  // getHeight
    public boolean method_18276() { return false; }  // isInSneakingPose
    public class_4050 method_18376() { return class_4050.field_18076; }  // getPose
    public float method_18381(class_4050 arg0) { return method_17682() * 0.85F; }  // getEyeHeight
    public class_243 method_18798() { return velocity; }  // getVelocity
    public void method_18799(class_243 arg0) { velocity = arg0; }  // setVelocity
    public class_243 method_19538() { return new class_243(x, y, z); }  // getPos
    public boolean method_20232() { return false; }  // isInSwimmingPose
    public void method_20620(double arg0, double arg1, double arg2) { method_5814(arg0, arg1, arg2); }  // teleport
    public void method_20803(int arg0) {  }  // setFireTicks
    public boolean method_21751() { return false; }  // isSneaky
    public void method_22862() {  }  // resetPosition
    public class_2338 method_23312() { return method_24515().method_10074(); }  // getSteppingPos
    public double method_23317() { return x; }  // getX
    public double method_23318() { return y; }  // getY
    public double method_23321() { return z; }  // getZ
    public void method_23327(double arg0, double arg1, double arg2) { method_5814(arg0, arg1, arg2); }  // setPos
    public boolean method_24828() { return false; }  // isOnGround
    public void method_31472() { method_5650(class_5529.field_26999); }  // discard
    public int method_31478() { return method_24515().method_10264(); }  // getBlockY
    public boolean method_32314() { return false; }  // isFrozen
    public class_243 method_33571() { return new class_243(x, y + method_18381(method_18376()), z); }  // getEyePos
    public void method_33574(class_243 arg0) { method_5814(arg0.field_1352, arg0.field_1351, arg0.field_1350); }  // setPosition
    public class_2338 method_33575() { return new class_2338(method_33571()); }  // getCameraBlockPos
    public float method_36454() { return yaw; }  // getYaw
    public float method_36455() { return pitch; }  // getPitch
    public void method_36456(float arg0) { yaw = arg0; }  // setYaw
    public void method_36457(float arg0) { pitch = arg0; }  // setPitch
    public boolean method_40071() { return false; }  // shouldEscapePowderSnow
    public class_243 method_5631(float pitch, float yaw) {
        float f = pitch * 0.017453292F, g = -yaw * 0.017453292F;
        float h = (float) Math.cos(g), i = (float) Math.sin(g), j = (float) Math.cos(f), k = (float) Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }  // getRotationVector
    public boolean method_5643(class_1282 arg0, float arg1) { return false; }  // damage
    /**
     * setInvisible, setNoGravity, setInvulnerable and setFireTicks store nothing here, so the
     * matching getters keep fixed values, unlike Minecraft.
     */
    public void method_5648(boolean arg0) {  }  // setInvisible
    public double method_5649(double arg0, double arg1, double arg2) { double dx = x - arg0, dy = y - arg1, dz = z - arg2; return dx * dx + dy * dy + dz * dz; }  // squaredDistanceTo
    public void method_5650(class_1297.class_5529 arg0) { if (removalReason == null) { removalReason = arg0; if (field_6002 != null) field_6002.removeEntity(this); } }  // remove
    public void method_5652(class_2487 arg0) {  }  // writeCustomDataToNbt
    public void method_5665(class_2561 arg0) { customName = arg0; }  // setCustomName
    /**
     * With no custom name this gives null here, while Minecraft falls back to the type's name and
     * never returns null.
     */
    public class_2561 method_5476() { return method_5797(); }  // getDisplayName
    public int method_5669() { return 0; }  // getAir
    public net.minecraft.server.MinecraftServer method_5682() { return field_6002 == null ? null : field_6002.method_8503(); }  // getServer
    public void method_5684(boolean arg0) {  }  // setInvulnerable
    public void method_5702(class_2183.class_2184 arg0, class_243 arg1) {  }  // lookAt
    public boolean method_5715() { return false; }  // isSneaking
    public float method_5718() { return 0; }  // getBrightnessAtEyes
    public class_243 method_5720() { return method_5631(pitch, yaw); }  // getRotationVector
    public void method_5723(class_1309 arg0, class_1297 arg1) {  }  // applyDamageEffects
    public boolean method_5733() { return customNameVisible && customName != null; }  // shouldRenderName
    public class_2350 method_5735() { int i = Math.floorMod(Math.round(yaw / 90F), 4); return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[i]; }  // getHorizontalFacing
    public float method_5739(class_1297 arg0) { return (float) Math.sqrt(method_5858(arg0)); }  // distanceTo
    /**
     * Gives null here, while Minecraft's raycast returns a hit result, marked as a miss when
     * nothing is hit.
     */
    public class_239 method_5745(double arg0, float arg1, boolean arg2) { return null; }  // raycast
    public int method_5748() { return 0; }  // getMaxAir
    public void method_5749(class_2487 arg0) {  }  // readCustomDataFromNbt
    public boolean method_5756(class_1657 arg0) { return false; }  // isInvisibleTo
    public boolean method_5757() { return false; }  // isInsideWall
    public boolean method_5765() { return false; }  // hasVehicle
    public boolean method_5767() { return false; }  // isInvisible
    public void method_5768() { method_5650(class_5529.field_26998); }  // kill
    /**
     * Tick only counts age up here, whereas Minecraft's tick also runs the base tick, which
     * handles fire, water and portals.
     */
    public void method_5773() { field_6012++; }  // tick
    public class_1542 method_5775(class_1799 arg0) { return null; }  // dropStack
    public boolean method_5777(class_6862 arg0) { return false; }  // isSubmergedIn
    public class_270 method_5781() { return null; }  // getScoreboardTeam
    public boolean method_5782() { return false; }  // hasPassengers
    public float method_5791() { return headYaw; }  // getHeadYaw
    public boolean method_5799() { return false; }  // isTouchingWater
    public class_241 method_5802() { return new class_241(pitch, yaw); }  // getRotationClient
    public boolean method_5805() { return removalReason == null; }  // isAlive
    public boolean method_5809() { return false; }  // isOnFire
    public void method_5814(double arg0, double arg1, double arg2) { x = arg0; y = arg1; z = arg2; }  // setPosition
    public void method_5819(class_129 arg0) {  }  // populateCrashReport
    public class_243 method_5828(float arg0) { return method_5631(pitch, yaw); }  // getRotationVec
    public class_243 method_5836(float arg0) { return method_33571(); }  // getCameraPosVec
    public void method_5847(float arg0) { headYaw = arg0; }  // setHeadYaw
    public class_1297 method_5854() { return null; }  // getVehicle
    public double method_5858(class_1297 arg0) { return method_5649(arg0.x, arg0.y, arg0.z); }  // squaredDistanceTo
    public void method_5859(double arg0, double arg1, double arg2) { method_5814(arg0, arg1, arg2); }  // requestTeleport
    public boolean method_5862() { return false; }  // doesRenderOnFire
    public void method_5872(double arg0, double arg1) { yaw += (float) arg0 * 0.15F; pitch = Math.max(-90, Math.min(90, pitch + (float) arg1 * 0.15F)); }  // changeLookDirection
    public void method_5875(boolean arg0) {  }  // setNoGravity
    public void method_5880(boolean arg0) { customNameVisible = arg0; }  // setCustomNameVisible
    public void method_5982() {  }  // checkDespawn
    public boolean method_7325() { return false; }  // isSpectator
    /** Stand-in for RemovalReason. */
    public static enum class_5529 {
        field_26998, field_26999, field_27000;
    }
}
