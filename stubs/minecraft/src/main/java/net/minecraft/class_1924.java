package net.minecraft;

/** Stand-in for net/minecraft/world/EntityView. */
public interface class_1924 {
    <T extends class_1297> java.util.List<T> method_18023(class_5575<class_1297, T> arg0, class_238 arg1, java.util.function.Predicate<? super T> arg2);  // getEntitiesByType
    /**
     * Every entity passes here, spectators too, unlike the game's spectator filter.
     */
    default <T extends class_1297> java.util.List<T> method_18467(Class<T> arg0, class_238 arg1) { return method_8390(arg0, arg1, e -> true); }  // getNonSpectatingEntities
    default <T extends class_1297> java.util.List<T> method_8390(Class<T> arg0, class_238 arg1, java.util.function.Predicate<? super T> arg2) { return method_18023(class_5575.method_31795(arg0), arg1, arg2); }  // getEntitiesByClass
}
