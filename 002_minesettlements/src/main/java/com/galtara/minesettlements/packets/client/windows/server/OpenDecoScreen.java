/*
 * Server-side request that loads a decoration structure and answers the sender with an
 * OpenDecorationPlacingScreen packet. The source is either a resource location, opened through the
 * server's resource manager, or a file path that must resolve inside the decoration folder. The
 * res flag selects which field is set and sent. A failure to open or read the source is printed,
 * and no reply is sent.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.Packet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class OpenDecoScreen implements Packet {
    /**
     * True when resourceLocation is the source and false when file is; each constructor leaves the
     * other field null.
     */
    private final boolean res;
    private final ResourceLocation resourceLocation;
    private final String file;

    public OpenDecoScreen(String file){
        this.file = file;
        this.resourceLocation = null;
        res = false;
    }

    public OpenDecoScreen(ResourceLocation resourceLocation) {
        this.resourceLocation = resourceLocation;
        file = null;
        res = true;
    }

    public static OpenDecoScreen fromBytes(FriendlyByteBuf buf){
        // The flag is written first, so the reader knows which of the two payload kinds follows.
        boolean res = buf.readBoolean();
        if (res)
            return new OpenDecoScreen(buf.m_130281_());
        return new OpenDecoScreen(buf.m_130277_());
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(res);
        if (res)
            buf.m_130085_(resourceLocation);
        else
            buf.m_130070_(file);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            ResourceManager manager = ServerLifecycleHooks.getCurrentServer().m_177941_();
            InputStream inputStream = null;
            try {
                if (res)
                    inputStream = manager.m_142591_(resourceLocation).m_6679_();
                else {
                    File decoration = resolveDecorationFile(file);
                    // A path outside the decoration folder returns without any reply or error
                    // output.
                    if (decoration == null)
                        return;
                    inputStream = new FileInputStream(decoration);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            try {
                // An IOException raised in this step is printed, and no packet goes out.
                NetworkHandler.sendTo(supplier.get().getSender(),
                        new OpenDecorationPlacingScreen(new StructureReader(inputStream, 0)),
                        NetworkDirection.PLAY_TO_CLIENT);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        return true;
    }

    /**
     * Both paths are made canonical before the prefix test, which removes . and .. segments, and
     * Path.startsWith compares whole name elements. With base /s/decoration,
     * /s/decoration/tree.nbt passes. /s/decoration/../x.nbt becomes /s/x.nbt and returns null.
     * /s/decoration2/x.nbt also returns null because decoration2 is not the element decoration. A
     * relative name resolves against the process working directory.
     */
    private static File resolveDecorationFile(String name) throws IOException {
        File base = OpenDecorationChoosingScreen.decorationFolder.getCanonicalFile();
        File target = new File(name).getCanonicalFile();
        return target.toPath().startsWith(base.toPath()) ? target : null;
    }
}
