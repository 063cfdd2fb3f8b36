/*
 * Packet that sends decoration file names and resource locations to the client, which opens a
 * ChooseDecorationScreen listing them. Each list is written as a collection and read back in the
 * same order: files first, then resources. decorationFolder is also the root against which
 * OpenDecoScreen checks requested file paths.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.packets.Packet;
import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.screens.chooseDecoration.ChooseDecorationScreen;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenDecorationChoosingScreen implements Packet {
    /**
     * Built once, when the class loads, from AbstractBuilding.structuresFolder. It is not made
     * canonical here; OpenDecoScreen does that at check time.
     */
    public static final File decorationFolder = new File(AbstractBuilding.structuresFolder, "decoration");
    private final List<String> files;
    private final List<ResourceLocation> resources;

    public OpenDecorationChoosingScreen(List<String> files, List<ResourceLocation> resources) {
        this.files = files;
        this.resources = resources;
    }

    public static OpenDecorationChoosingScreen fromBytes(FriendlyByteBuf buf) {
        return new OpenDecorationChoosingScreen(buf.m_178366_(FriendlyByteBuf::m_130277_),
                buf.m_178366_(FriendlyByteBuf::m_130281_));
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        // Files must be written before resources, because fromBytes reads the two collections in
        // that order.
        buf.m_178352_(files, FriendlyByteBuf::m_130070_);
        buf.m_178352_(resources, FriendlyByteBuf::m_130085_);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> OpenScreen.handleDecorationChoosing(ChooseDecorationScreen::new, resources, files)));
        return true;
    }
}
