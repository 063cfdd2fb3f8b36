package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/ingame/HandledScreens. */
public class class_3929 {
    /**
     * Registers nothing here; Minecraft maps the type to the provider.
     */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> arg0, class_3929.class_3930<M, U> arg1) {  }  // register
    /** Stand-in for Provider. */
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
