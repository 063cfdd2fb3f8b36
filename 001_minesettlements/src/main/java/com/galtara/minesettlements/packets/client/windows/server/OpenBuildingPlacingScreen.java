/*
 * A client-bound packet carrying a building name, a StructureReader, a class_2680 block state and
 * a Job. handle forwards all four to OpenScreen.handleBuildingPlacing, so that a
 * BuildingPlacingScreen is built from them.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.packets.networking.ClientPacket;
import com.galtara.minesettlements.screens.BuildingPlacingScreen;

import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_310;

public class OpenBuildingPlacingScreen implements ClientPacket {
    private final StructureReader structureReader;
    private final class_2680 state;
    private final String name;
    private final Job job;

    public OpenBuildingPlacingScreen(String name, StructureReader reader, class_2680 state, Job job) {
        this.structureReader = reader;
        this.state = state;
        this.job = job;
        this.name = name;
    }


    /**
     * The write order (name, structure compound, state compound, then the job ordinal as an int)
     * must match the reads in fromBytes exactly.
     */
    public void toBytes(class_2540 buf) {
        buf.method_10814(this.name);
        buf.method_10794(this.structureReader.serialize());
        buf.method_10794(class_2512.method_10686(this.state));
        buf.writeInt(job.ordinal());
    }

    /**
     * The Job is sent as its ordinal, so both sides need the same Job constant order; an ordinal
     * outside Job.values() makes the array lookup throw.
     */
    public static OpenBuildingPlacingScreen fromBytes(class_2540 buf) {
        return new OpenBuildingPlacingScreen(buf.method_19772(),
                new StructureReader(buf.method_10798()),
                class_2512.method_10681(buf.method_10798()),
                Job.values()[buf.readInt()]);
    }

    public void handle(class_310 minecraft) {
        // handleBuildingPlacing takes the name last but applies the factory as (name, reader,
        // state, job), matching the Function4 parameter order.
        OpenScreen.handleBuildingPlacing(minecraft, BuildingPlacingScreen::new, structureReader, state, job, name);
    }
}
