package net.minecraft;

import java.nio.file.Path;

/** Stand-in for Minecraft's LevelStorage: the folder a world is saved in. */
public class class_32 {
    /** Stand-in for LevelStorage.Session: one world's folder. */
    public static class class_5143 {
        private final Path directory;

        public class_5143(Path directory) {
            this.directory = directory;
            directory.toFile().mkdirs();
        }

        public Path method_27010(class_5218 path) { return directory.resolve(path.relative()).normalize(); }  // getDirectory
    }
}
