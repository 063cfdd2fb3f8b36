package net.minecraft;

/** Stand-in for net/minecraft/server/world/ServerWorld. */
public class class_3218 extends class_1937 implements class_5425 {
    public class_1297 method_14190(java.util.UUID arg0) { return null; }  // getEntity
    public boolean method_17988(int arg0, int arg1, boolean arg2) { return false; }  // setChunkForced
    public com.mojang.datafixers.util.Pair method_24500(java.util.function.Predicate arg0, class_2338 arg1, int arg2, int arg3) { return null; }  // locateBiome
    public void method_8448() {  }  // updateSleepingPlayers
}
