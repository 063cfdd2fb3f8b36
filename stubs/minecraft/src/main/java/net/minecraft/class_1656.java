package net.minecraft;

/** Stand-in for net/minecraft/entity/player/PlayerAbilities. */
public class class_1656 {
    public boolean field_7476;  // allowModifyWorld
    public boolean field_7477;  // creativeMode
    public boolean field_7478;  // allowFlying
    public boolean field_7479;  // flying
    public boolean field_7480;  // invulnerable
}
