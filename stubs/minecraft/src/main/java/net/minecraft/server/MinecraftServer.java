package net.minecraft.server;

/** Stand-in for MinecraftServer. */
public abstract class MinecraftServer extends net.minecraft.class_1255 {
    public java.nio.file.Path method_27050(net.minecraft.class_5218 arg0) { return null; }  // getSavePath
    public net.minecraft.class_3218 method_30002() { return null; }  // getOverworld
    public net.minecraft.class_3300 method_34864() { return null; }  // getResourceManager
    public Iterable method_3738() { return null; }  // getWorlds
    public net.minecraft.class_3324 method_3760() { return null; }  // getPlayerManager
    public net.minecraft.class_1863 method_3772() { return null; }  // getRecipeManager
    public boolean method_3816() { return false; }  // isDedicated
    public net.minecraft.class_3218 method_3847(net.minecraft.class_5321 arg0) { return null; }  // getWorld
}
