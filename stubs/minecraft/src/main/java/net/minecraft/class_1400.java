package net.minecraft;

import java.util.Comparator;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ActiveTargetGoal: the mob targets the nearest living entity of a class within 16 blocks. */
public class class_1400<T extends class_1309> extends class_1405 {
    private final Class<T> targetClass;
    private final Predicate<class_1309> predicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    /**
     * The chance, visibility and navigation arguments are ignored and the range is fixed at 16,
     * whereas Minecraft searches by chance and checks sight and paths.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> predicate) {
        super(mob);
        this.targetClass = targetClass;
        this.predicate = predicate;
    }

    @Override
    public boolean method_6264() {  // canStart
        T nearest = field_6660.field_6002.method_8390(targetClass, field_6660.method_5829().method_1014(16), e -> e != field_6660 && e.method_5805() && (predicate == null || predicate.test(e)))
                .stream().min(Comparator.comparingDouble(field_6660::method_5858)).orElse(null);
        if (nearest == null) return false;
        field_6660.method_5980(nearest);
        return true;
    }
}
