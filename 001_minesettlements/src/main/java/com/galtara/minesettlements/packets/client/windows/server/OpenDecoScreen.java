/*
 * A server-bound request naming one decoration structure, either as a class_2960 resource or as a
 * file path, with res recording which of the two is set. handle opens the named data as a stream,
 * builds a StructureReader from it and replies to the player with an OpenDecorationPlacingScreen
 * packet. Any IOException is printed and nothing is sent.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.networking.Networking;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.server.MinecraftServer;

public class OpenDecoScreen implements ServerPacket {
    private final boolean res;
    private final class_2960 resourceLocation;
    private final String file;


    public OpenDecoScreen(String file) {
        this.file = file;
        this.resourceLocation = null;
        this.res = false;
    }

    public OpenDecoScreen(class_2960 resourceLocation) {
        this.resourceLocation = resourceLocation;
        this.file = null;
        this.res = true;
    }

    public static OpenDecoScreen fromBytes(class_2540 buf) {
        boolean resource = buf.readBoolean();
        if (resource) {
            return new OpenDecoScreen(buf.method_10810());
        } else {
            return new OpenDecoScreen(buf.method_19772());
        }
    }

    @Override
    public void toBytes(class_2540 buf) {
        // The leading boolean tells fromBytes whether a resource identifier or a path string
        // follows.
        buf.writeBoolean(res);
        if (res)  {
            buf.method_10812(resourceLocation);
        } else {
            buf.method_10814(file);
        }
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        class_3300 manager = server.method_34864();
        InputStream inputStream = null;
        try {
            if (res) {
                inputStream = manager.method_14486(resourceLocation).method_14482();
            } else {
                // The client-supplied path is canonicalized, with relative paths resolving against
                // the process working directory, and is accepted only if it lies under
                // decorationFolder. Path.startsWith compares whole name elements, so a sibling
                // such as decoration2 is rejected, and a rejected request returns without any
                // reply.
                File requested = new File(file).getCanonicalFile();
                File base = OpenDecorationChoosingScreen.decorationFolder.getCanonicalFile();
                if (!requested.toPath().startsWith(base.toPath())) {
                    return;
                }
                inputStream = new FileInputStream(requested);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            Networking.send(player, new OpenDecorationPlacingScreen(new StructureReader(inputStream, 0)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
