/*
 * Client-only helpers that build a screen and pass it to m_91152_ on the client instance. Each
 * typed helper takes a constructor reference plus the values a packet decoded and wraps the call
 * in a Supplier. It then defers to handle, so the screen object is created only when handle calls
 * get.
 */
package com.galtara.minesettlements.packets.client.windows.client;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.screens.BuildingPlacingScreen;
import com.galtara.minesettlements.screens.chooseDecoration.ChooseDecorationScreen;
import com.galtara.minesettlements.screens.chooseblock.ChooseBlockScreen;
import com.galtara.minesettlements.utils.Function2;
import com.mojang.datafixers.util.Function4;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class OpenScreen {
    /**
     * Shared end point of the helpers below: the supplier is evaluated here, on the calling
     * thread, and its result goes straight to m_91152_.
     */
    public static void handle(Supplier<Screen> screen) {
        Minecraft.m_91087_().m_91152_(screen.get());
    }

    /**
     * The factory receives screen, a function from a chosen Block to the next Screen, and this
     * method never calls that function itself.
     */
    public static void handleChooseBlock(Function<Function<Block, Screen>, ChooseBlockScreen> chooseBlockScreen,
                                         Function<Block, Screen> screen) {
        handle(() -> chooseBlockScreen.apply(screen));
    }

    /**
     * Parameters arrive in packet order but are passed to func as name, reader, state, job to
     * match the constructor's argument order.
     */
    public static void handleBuildingPlacing(Function4<String, StructureReader, BlockState, Job, BuildingPlacingScreen> func,
                                             StructureReader structureReader, BlockState state, Job job, String name) {
        handle(() -> func.apply(name, structureReader, state, job));
    }

    public static void handleDecorationPlacing(Function<StructureReader, Screen> func, StructureReader reader) {
        handle(() -> func.apply(reader));
    }

    /**
     * resources is passed before files, the reverse of the order they are listed in the packet.
     */
    public static void handleDecorationChoosing(Function2<List<ResourceLocation>, List<String>, ChooseDecorationScreen> func,
                                                List<ResourceLocation> resources, List<String> files) {
        handle(() -> func.apply(resources, files));
    }
}
