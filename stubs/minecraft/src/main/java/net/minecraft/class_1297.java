package net.minecraft;

/** Stand-in for net/minecraft/entity/Entity. */
public abstract class class_1297 implements class_1275, class_2165, class_5568 {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();
    private final class_1299<?> type;
    private int id = NEXT_ID.incrementAndGet();
    private java.util.UUID uuid = java.util.UUID.randomUUID();
    private double x, y, z;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public class_1299<?> method_5864() { return type; }  // getType
    public int method_5628() { return id; }  // getId
    public void method_5838(int id) { this.id = id; }  // setId
    public java.util.UUID method_5667() { return uuid; }  // getUuid
    public void method_5826(java.util.UUID uuid) { this.uuid = uuid; }  // setUuid
    public class_2338 method_24515() { return new class_2338(x, y, z); }  // getBlockPos
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }  // getBoundingBox
    public class_5819 field_5974;  // random
    public class_1937 field_6002;  // world
    public float field_6004;  // prevPitch
    public int field_6008;  // timeUntilRegen
    public class_2945 field_6011;  // dataTracker
    public int field_6012;  // age
    public float field_6013;  // stepHeight
    public float field_6017;  // fallDistance
    public float method_17681() { return 0; }  // getWidth
    public float method_17682() { return 0; }  // getHeight
    public boolean method_18276() { return false; }  // isInSneakingPose
    public class_4050 method_18376() { return null; }  // getPose
    public float method_18381(class_4050 arg0) { return 0; }  // getEyeHeight
    public class_243 method_18798() { return null; }  // getVelocity
    public void method_18799(class_243 arg0) {  }  // setVelocity
    public class_243 method_19538() { return new class_243(x, y, z); }  // getPos
    public boolean method_20232() { return false; }  // isInSwimmingPose
    public void method_20620(double arg0, double arg1, double arg2) {  }  // teleport
    public void method_20803(int arg0) {  }  // setFireTicks
    public boolean method_21751() { return false; }  // isSneaky
    public void method_22862() {  }  // resetPosition
    public class_2338 method_23312() { return null; }  // getSteppingPos
    public double method_23317() { return x; }  // getX
    public double method_23318() { return y; }  // getY
    public double method_23321() { return z; }  // getZ
    public void method_23327(double arg0, double arg1, double arg2) {  }  // setPos
    public boolean method_24828() { return false; }  // isOnGround
    public void method_31472() {  }  // discard
    public int method_31478() { return 0; }  // getBlockY
    public boolean method_32314() { return false; }  // isFrozen
    public class_243 method_33571() { return null; }  // getEyePos
    public void method_33574(class_243 arg0) {  }  // setPosition
    public class_2338 method_33575() { return null; }  // getCameraBlockPos
    public float method_36454() { return 0; }  // getYaw
    public float method_36455() { return 0; }  // getPitch
    public void method_36456(float arg0) {  }  // setYaw
    public void method_36457(float arg0) {  }  // setPitch
    public boolean method_40071() { return false; }  // shouldEscapePowderSnow
    public class_243 method_5631(float arg0, float arg1) { return null; }  // getRotationVector
    public boolean method_5643(class_1282 arg0, float arg1) { return false; }  // damage
    public void method_5648(boolean arg0) {  }  // setInvisible
    public double method_5649(double arg0, double arg1, double arg2) { return 0; }  // squaredDistanceTo
    public void method_5650(class_1297.class_5529 arg0) {  }  // remove
    public void method_5652(class_2487 arg0) {  }  // writeCustomDataToNbt
    public void method_5665(class_2561 arg0) {  }  // setCustomName
    public int method_5669() { return 0; }  // getAir
    public net.minecraft.server.MinecraftServer method_5682() { return null; }  // getServer
    public void method_5684(boolean arg0) {  }  // setInvulnerable
    public void method_5702(class_2183.class_2184 arg0, class_243 arg1) {  }  // lookAt
    public boolean method_5715() { return false; }  // isSneaking
    public float method_5718() { return 0; }  // getBrightnessAtEyes
    public class_243 method_5720() { return null; }  // getRotationVector
    public void method_5723(class_1309 arg0, class_1297 arg1) {  }  // applyDamageEffects
    public boolean method_5733() { return false; }  // shouldRenderName
    public class_2350 method_5735() { return null; }  // getHorizontalFacing
    public float method_5739(class_1297 arg0) { return 0; }  // distanceTo
    public class_239 method_5745(double arg0, float arg1, boolean arg2) { return null; }  // raycast
    public int method_5748() { return 0; }  // getMaxAir
    public void method_5749(class_2487 arg0) {  }  // readCustomDataFromNbt
    public boolean method_5756(class_1657 arg0) { return false; }  // isInvisibleTo
    public boolean method_5757() { return false; }  // isInsideWall
    public boolean method_5765() { return false; }  // hasVehicle
    public boolean method_5767() { return false; }  // isInvisible
    public void method_5768() {  }  // kill
    public void method_5773() {  }  // tick
    public class_1542 method_5775(class_1799 arg0) { return null; }  // dropStack
    public boolean method_5777(class_6862 arg0) { return false; }  // isSubmergedIn
    public class_270 method_5781() { return null; }  // getScoreboardTeam
    public boolean method_5782() { return false; }  // hasPassengers
    public float method_5791() { return 0; }  // getHeadYaw
    public boolean method_5799() { return false; }  // isTouchingWater
    public class_241 method_5802() { return null; }  // getRotationClient
    public boolean method_5805() { return false; }  // isAlive
    public boolean method_5809() { return false; }  // isOnFire
    public void method_5814(double arg0, double arg1, double arg2) { x = arg0; y = arg1; z = arg2; }  // setPosition
    public void method_5819(class_129 arg0) {  }  // populateCrashReport
    public class_243 method_5828(float arg0) { return null; }  // getRotationVec
    public class_243 method_5836(float arg0) { return null; }  // getCameraPosVec
    public void method_5847(float arg0) {  }  // setHeadYaw
    public class_1297 method_5854() { return null; }  // getVehicle
    public double method_5858(class_1297 arg0) { return 0; }  // squaredDistanceTo
    public void method_5859(double arg0, double arg1, double arg2) {  }  // requestTeleport
    public boolean method_5862() { return false; }  // doesRenderOnFire
    public void method_5872(double arg0, double arg1) {  }  // changeLookDirection
    public void method_5875(boolean arg0) {  }  // setNoGravity
    public void method_5880(boolean arg0) {  }  // setCustomNameVisible
    public void method_5982() {  }  // checkDespawn
    public boolean method_7325() { return false; }  // isSpectator
    /** Stand-in for RemovalReason. */
    public static enum class_5529 {
        field_26999;
    }
}
