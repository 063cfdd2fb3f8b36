package dev.onyxstudios.cca.api.v3.component;

import net.minecraft.class_2487;

/** Stand-in for Cardinal Components' Component: data attached to a game object, saved to NBT. */
public interface Component {
    void readFromNbt(class_2487 tag);

    void writeToNbt(class_2487 tag);
}
