package baritone.api;

import baritone.Baritone;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;

import net.minecraft.class_1309;

/**
 * Stand-in for Baritone's IBaritoneProvider. Baritone instances are IBaritone.KEY components; the
 * provider also remembers every instance it made and moves them all at the end of each server tick.
 */
public final class BaritoneProvider {
    private final Set<Baritone> instances = Collections.newSetFromMap(new WeakHashMap<>());

    BaritoneProvider() {
        MinecraftServer.END_TICK.add(server -> tickAll());
    }

    /** The entity's Baritone; a factory must be registered for its class under IBaritone.KEY. */
    public IBaritone getBaritone(class_1309 entity) {
        return IBaritone.KEY.get(entity);
    }

    /** Factory to register under IBaritone.KEY. */
    public <E extends class_1309> EntityComponentFactory<IBaritone, E> componentFactory() {
        return entity -> {
            Baritone baritone = new Baritone(entity);
            synchronized (instances) {
                instances.add(baritone);
            }
            return baritone;
        };
    }

    /** Every entity with a goal moves a step toward it (run at the end of each server tick). */
    public void tickAll() {
        List<Baritone> snapshot;
        synchronized (instances) {
            snapshot = new ArrayList<>(instances);
        }
        for (Baritone baritone : snapshot) {
            baritone.tick();
        }
    }
}
