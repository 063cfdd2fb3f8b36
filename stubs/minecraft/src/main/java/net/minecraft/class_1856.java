package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's Ingredient: the item stacks that fit one recipe slot. */
public class class_1856 {
    public static final class_1856 field_9017 = new class_1856(new class_1799[0]);  // EMPTY
    private final class_1799[] matchingStacks;

    private class_1856(class_1799[] matchingStacks) {
        this.matchingStacks = matchingStacks;
    }

    public static class_1856 method_8091(class_1935... items) {  // ofItems
        return new class_1856(Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new));
    }

    public boolean method_8103() { return matchingStacks.length == 0; }  // isEmpty
    public class_1799[] method_8105() { return matchingStacks; }  // getMatchingStacks
}
