/*
 * Unlike the real Fabric Loader, which finds every mod on the class path and launches through
 * separate client and server entry classes, this launcher reads a single fabric.mod.json from the
 * parent class path and picks the side from a --server argument, which also goes on to the game's
 * main.
 */
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.chocohead.mm.api.ClassTinkerers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader's launcher (Knot), doing the loader's part and no more: it reads the
 * mod's fabric.mod.json, runs the early risers, boots Mixin with the mod's mixin configuration,
 * defines game classes through the mixin transformer (adding enum constants asked through
 * ClassTinkerers), calls the main, client and component entry points and hands over to the game.
 *
 * <p>Start: {@code java -Djava.system.class.loader=net.fabricmc.loader.impl.launch.knot.KnotClassLoader
 * net.fabricmc.loader.impl.launch.knot.Knot [--server]}.
 */
public final class Knot {
    private static KnotClassLoader loader;
    private static boolean booted;
    private static IMixinTransformer transformer;
    private static JsonObject modJson;
    private static boolean server;

    private Knot() {
    }

    public static void main(String[] args) throws Exception {
        server = List.of(args).contains("--server");
        KnotClassLoader knot = ClassLoader.getSystemClassLoader() instanceof KnotClassLoader system
                ? system : new KnotClassLoader(Knot.class.getClassLoader());
        boot(knot);
        Thread.currentThread().setContextClassLoader(knot);
        // Entry points run here, before the game's main method; in the real loader the game calls
        // them from inside its own startup.
        invokeEntrypoints();
        Class<?> game = Class.forName(server ? "net.minecraft.server.Main" : "net.minecraft.client.main.Main", true, knot);
        game.getMethod("main", String[].class).invoke(null, (Object) args);
    }

    static KnotClassLoader loader() {
        return loader;
    }

    /** True when started as a dedicated server (client entry points and mixins left out). */
    public static boolean isServer() {
        return server;
    }

    /** Boots Mixin and runs the early risers, once, before the first game class is defined. */
    static synchronized void boot(KnotClassLoader knot) {
        if (booted) return;
        booted = true;
        loader = knot;
        modJson = readModJson();
        MixinBootstrap.init();
        MixinEnvironment env = MixinEnvironment.getDefaultEnvironment();
        env.setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        env.setObfuscationContext("named:intermediary");
        for (JsonElement config : modJson.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinServiceKnot.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = MixinServiceKnot.transformerFactory.createTransformer();
        // The real loader does not run mm:early_risers itself; the library behind ClassTinkerers
        // runs them.
        for (String riser : entrypoints("mm:early_risers")) {
            try {
                ((Runnable) Class.forName(riser, true, knot).getDeclaredConstructor().newInstance()).run();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Early riser " + riser + " failed", e);
            }
        }
    }

    /** Calls the main entry points, then (unless a dedicated server) the client ones, then the component initializers. */
    public static void invokeEntrypoints() throws ReflectiveOperationException {
        for (String main : entrypoints("main")) call(main, "onInitialize");
        if (!server) {
            for (String client : entrypoints("client")) call(client, "onInitializeClient");
        }
        // In a normal setup these Cardinal Components entity initializers are called by that
        // library, not by the loader; here each gets a newly constructed registry.
        for (String components : entrypoints("cardinal-components-entity")) {
            Object initializer = newInstance(components);
            Class<?> registryType = Class.forName("dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry", true, loader);
            Method register = initializer.getClass().getMethod("registerEntityComponentFactories", registryType);
            register.invoke(initializer, registryType.getDeclaredConstructor().newInstance());
        }
    }

    private static void call(String className, String method) throws ReflectiveOperationException {
        Object instance = newInstance(className);
        instance.getClass().getMethod(method).invoke(instance);
    }

    private static Object newInstance(String className) throws ReflectiveOperationException {
        return Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
    }

    private static List<String> entrypoints(String key) {
        List<String> result = new ArrayList<>();
        JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
        JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(key);
        if (list != null) list.forEach(e -> result.add(e.getAsString()));
        return result;
    }

    private static JsonObject readModJson() {
        try (InputStream in = loader.getParent().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class bytes as the game sees them: mixins applied, then the requested enum constants added. */
    static byte[] transform(String name, byte[] bytes) {
        if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
        // Enum constants are added by this launcher here; the real loader adds none, and in a
        // normal setup the ClassTinkerers library applies these additions itself.
        List<ClassTinkerers.EnumAddition> additions = ClassTinkerers.getAdditions(name);
        return additions.isEmpty() ? bytes : addEnumConstants(bytes, additions);
    }

    /** Adds each constant as a static field, created at the end of the static initializer and appended to $VALUES. */
    private static byte[] addEnumConstants(byte[] bytes, List<ClassTinkerers.EnumAddition> additions) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        String self = "L" + node.name + ";";
        FieldNode values = node.fields.stream().filter(f -> f.name.equals("$VALUES")).findFirst().orElseThrow();
        MethodNode clinit = node.methods.stream().filter(m -> m.name.equals("<clinit>")).findFirst().orElseThrow();
        InsnList code = new InsnList();
        for (ClassTinkerers.EnumAddition addition : additions) {
            node.fields.add(new FieldNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL | Opcodes.ACC_ENUM, addition.name(), self, null, null));
            StringBuilder desc = new StringBuilder("(Ljava/lang/String;I");
            code.add(new TypeInsnNode(Opcodes.NEW, node.name));
            code.add(new InsnNode(Opcodes.DUP));
            code.add(new LdcInsnNode(addition.name()));
            code.add(new FieldInsnNode(Opcodes.GETSTATIC, node.name, "$VALUES", values.desc));
            code.add(new InsnNode(Opcodes.ARRAYLENGTH));
            for (int i = 0; i < addition.paramTypes().size(); i++) {
                Class<?> type = addition.paramTypes().get(i);
                desc.append(Type.getDescriptor(type));
                Object arg = addition.args().get(i);
                if (arg instanceof Boolean b) arg = b ? 1 : 0;
                if (arg instanceof Character ch) arg = (int) ch;
                if (arg instanceof Byte || arg instanceof Short) arg = ((Number) arg).intValue();
                code.add(arg == null ? new InsnNode(Opcodes.ACONST_NULL) : new LdcInsnNode(arg));
            }
            code.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, node.name, "<init>", desc.append(")V").toString(), false));
            code.add(new FieldInsnNode(Opcodes.PUTSTATIC, node.name, addition.name(), self));
            // $VALUES = Arrays.copyOf($VALUES, $VALUES.length + 1); $VALUES[$VALUES.length - 1] = constant;
            code.add(new FieldInsnNode(Opcodes.GETSTATIC, node.name, "$VALUES", values.desc));
            code.add(new FieldInsnNode(Opcodes.GETSTATIC, node.name, "$VALUES", values.desc));
            code.add(new InsnNode(Opcodes.ARRAYLENGTH));
            code.add(new InsnNode(Opcodes.ICONST_1));
            code.add(new InsnNode(Opcodes.IADD));
            code.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "java/util/Arrays", "copyOf", "([Ljava/lang/Object;I)[Ljava/lang/Object;", false));
            code.add(new TypeInsnNode(Opcodes.CHECKCAST, values.desc));
            code.add(new FieldInsnNode(Opcodes.PUTSTATIC, node.name, "$VALUES", values.desc));
            code.add(new FieldInsnNode(Opcodes.GETSTATIC, node.name, "$VALUES", values.desc));
            code.add(new FieldInsnNode(Opcodes.GETSTATIC, node.name, "$VALUES", values.desc));
            code.add(new InsnNode(Opcodes.ARRAYLENGTH));
            code.add(new InsnNode(Opcodes.ICONST_1));
            code.add(new InsnNode(Opcodes.ISUB));
            code.add(new FieldInsnNode(Opcodes.GETSTATIC, node.name, addition.name(), self));
            code.add(new InsnNode(Opcodes.AASTORE));
        }
        for (AbstractInsnNode insn : clinit.instructions.toArray()) {
            if (insn.getOpcode() == Opcodes.RETURN) clinit.instructions.insertBefore(insn, code);
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES) {
            @Override
            protected String getCommonSuperClass(String a, String b) {
                return "java/lang/Object";
            }
        };
        node.accept(writer);
        return writer.toByteArray();
    }
}
