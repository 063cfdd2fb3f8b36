package net.minecraft;

/** Stand-in for net/minecraft/resource/ResourceManager. */
public interface class_3300 extends class_5912 {
    /**
     * Always empty here, unlike the game, which lists matching resources from its packs.
     */
    default java.util.Collection<class_2960> method_14488(String arg0, java.util.function.Predicate<String> arg1) { return java.util.List.of(); }  // findResources
}
