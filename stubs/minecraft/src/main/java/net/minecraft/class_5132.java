package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's DefaultAttributeContainer: the attributes an entity type starts with. */
public class class_5132 {
    private final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    /** New instances of the attributes, at their default values. */
    Map<class_1320, class_1324> create() {
        Map<class_1320, class_1324> instances = new LinkedHashMap<>();
        values.forEach((attribute, value) -> instances.put(attribute, new class_1324(attribute, value)));
        return instances;
    }

    /** Stand-in for DefaultAttributeContainer.Builder. */
    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5132.class_5133 method_26868(class_1320 attribute, double value) { values.put(attribute, value); return this; }  // add
        public class_5132.class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.method_6169()); }  // add
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(values)); }  // build
    }
}
