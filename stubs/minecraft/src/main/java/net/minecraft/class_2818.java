package net.minecraft;

/** Stand-in for Minecraft's WorldChunk: a 16x16 column of a world, by its chunk position. */
public class class_2818 extends class_2791 {
    private final class_1937 world;

    public class_2818(class_1937 world, int x, int z) {
        super(new class_1923(x, z));
        this.world = world;
    }

    public class_1937 method_12200() { return world; }  // getWorld
}
