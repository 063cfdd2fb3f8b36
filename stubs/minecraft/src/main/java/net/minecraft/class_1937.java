package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for Minecraft's World: a plain flat world (bedrock at y 0, dirt at 1 and 2, grass at 3,
 * air above) whose changed blocks, block entities and entities are kept in maps. No lighting, fluids
 * or physics. Observers (the host's output) hear of block changes and entities added and removed.
 */
public abstract class class_1937 implements class_1936 {
    /** Hears every change the player could see: "block", "spawn" and "remove" events with their text. */
    public static final List<Consumer<String>> OBSERVERS = new ArrayList<>();

    protected final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    /** The entities living in this world, by id. */
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    public boolean field_9236;  // isClient

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    protected void notify(String event) {
        if (!field_9236) OBSERVERS.forEach(o -> o.accept(event));
    }

    /** The generated terrain at a position the world never changed. */
    protected class_2680 generated(class_2338 pos) {
        int y = pos.method_10264();
        class_2248 block = y == 0 ? class_2246.field_9987 : y == 1 || y == 2 ? class_2246.field_10566 : y == 3 ? class_2246.field_10219 : class_2246.field_10124;
        return block.method_9564();
    }

    public int method_31607() { return 0; }  // getBottomY

    @Override
    public class_2680 method_8320(class_2338 pos) {  // getBlockState
        class_2680 state = blocks.get(pos);
        return state != null ? state : generated(pos);
    }

    @Override
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }  // getFluidState

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }  // getBlockEntity

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }  // setBlockState

    /**
     * The flags are ignored and no height limit is checked: every real change calls method_9536 on
     * the old block, swaps the block entity and notifies, while the game rejects positions outside
     * the build height and acts on the flags.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {  // setBlockState
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        // Any change drops the block entity, even between two states of one block, whereas the
        // game keeps it while the block stays the same.
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 be = provider.method_10123(pos, state);
            if (be != null) {
                be.field_11863 = this;
                blockEntities.put(pos, be);
            }
        }
        notify("block " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " " + old + " -> " + state);
        return true;
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }  // removeBlock

    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {  // breakBlock
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop && this instanceof class_3218 world) {
            for (class_1799 stack : state.method_26189(new class_47.class_48(world))) {
                method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
            }
        }
        return method_8650(pos, false);
    }

    @Override
    public boolean method_8649(class_1297 entity) {  // spawnEntity
        entity.field_6002 = this;
        entities.put(entity.method_5628(), entity);
        notify("spawn " + entity.method_5628() + " " + describe(entity));
        return true;
    }

    /** Called by the entity when it is removed. */
    void removeEntity(class_1297 entity) {
        if (entities.remove(entity.method_5628()) != null) notify("remove " + entity.method_5628() + " " + describe(entity));
    }

    protected static String describe(class_1297 entity) {
        class_2338 p = entity.method_24515();
        String name = entity.method_5797() != null ? " \"" + entity.method_5797().getString() + "\"" : "";
        return class_2378.field_11145.method_10221(entity.method_5864()) + name + " at " + p.method_10263() + " " + p.method_10264() + " " + p.method_10260();
    }

    public class_1297 method_8469(int id) { return entities.get(id); }  // getEntityById

    /** Every entity of this world, in spawn order. */
    public Iterable<class_1297> method_18112() { return List.copyOf(entities.values()); }  // iterateEntities

    @Override
    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : List.copyOf(entities.values())) {
            T t = filter.method_31796(e);
            if (t != null && box.method_994(e.method_5829()) && predicate.test(t)) found.add(t);
        }
        return found;
    }

    /** Steps along the ray until it meets a block that is not air (or, for fluids, not empty). */
    @Override
    public class_3965 method_17742(class_3959 context) {  // raycast
        class_243 start = context.start, end = context.end;
        class_243 delta = end.method_1020(start);
        double length = delta.method_1033();
        class_243 step = delta.method_1029().method_1021(0.05);
        class_243 p = start;
        class_2338 last = null;
        // Sampling every 0.05 blocks counts each non-air block as a full cube and can miss a
        // corner the ray only clips, while the game visits every crossed block and tests its
        // shape.
        for (double t = 0; t <= length; t += 0.05, p = p.method_1019(step)) {
            class_2338 pos = new class_2338(p);
            if (pos.equals(last)) continue;
            if (!method_8320(pos).method_26215()) return new class_3965(p, faceHit(p, pos, step), pos, false);
            last = pos;
        }
        return class_3965.method_17778(end, class_2350.method_10142(delta.field_1352, delta.field_1351, delta.field_1350), new class_2338(end));
    }

    private static class_2350 faceHit(class_243 p, class_2338 pos, class_243 step) {
        class_243 back = p.method_1020(step);
        if (Math.floor(back.field_1351) != pos.method_10264()) return back.field_1351 > p.field_1351 ? class_2350.field_11036 : class_2350.field_11033;
        if (Math.floor(back.field_1352) != pos.method_10263()) return back.field_1352 > p.field_1352 ? class_2350.field_11034 : class_2350.field_11039;
        return back.field_1350 > p.field_1350 ? class_2350.field_11035 : class_2350.field_11043;
    }

    public class_3695 method_16107() { return new class_3695(); }  // getProfiler
    public Supplier<class_3695> method_24367() { return class_3695::new; }  // getProfilerSupplier
    public class_5321 method_27983() { return null; }  // getRegistryKey
    public class_2818 method_8497(int x, int z) { return new class_2818(this, x, z); }  // getChunk
    public class_2818 method_8500(class_2338 pos) { return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4); }  // getWorldChunk
}
