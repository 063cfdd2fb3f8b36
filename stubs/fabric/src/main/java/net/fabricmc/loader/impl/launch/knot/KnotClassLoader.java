package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Fabric Loader's game class loader. Game and mod classes (Minecraft, the mod, the
 * libraries that call Minecraft) are defined here, passing through the mixin transformer and the
 * enum additions asked through ClassTinkerers; the loader itself, Mixin and plain libraries come
 * from the parent. Usable as the system class loader ({@code -Djava.system.class.loader}); it boots
 * the loader side lazily, on the first game or mod class.
 */
public class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {
            "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.xml.", "org.w3c.",
            "org.spongepowered.", "org.objectweb.asm.", "net.fabricmc.loader.", "net.fabricmc.api.",
            "com.chocohead.mm.", "com.google.", "org.slf4j.", "org.apache.", "io.netty.", "org.lwjgl.",
            "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.jetbrains.", "org.intellij.",
            "com.mojang.authlib.", "com.mojang.datafixers."};

    static {
        registerAsParallelCapable();
    }

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
    }

    static boolean isParentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = isParentFirst(name) ? null : readClass(name);
                if (bytes == null) {
                    c = getParent().loadClass(name);
                } else {
                    Knot.boot(this);
                    bytes = Knot.transform(name, bytes);
                    c = defineClass(name, bytes, 0, bytes.length);
                }
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The untransformed bytes of a class on the class path, or null. */
    byte[] readClass(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
