package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/PlayerEntityModel. */
public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root, boolean thinArms) { super(root); }
    public class_630 field_3479;  // rightPants
    public class_630 field_3482;  // leftPants
    public class_630 field_3483;  // jacket
    public class_630 field_3484;  // leftSleeve
    public class_630 field_3486;  // rightSleeve
}
