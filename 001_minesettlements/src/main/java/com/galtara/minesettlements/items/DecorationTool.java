/*
 * When used inside a settlement on the server, this item gathers the available decoration
 * schematic names and sends them to the client's decoration choosing screen. It sends two sources
 * side by side: file names found in the decoration folder on disk, and .nbt resources under the
 * decoration path of the server's resource manager.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationChoosingScreen;
import com.galtara.minesettlements.packets.networking.Networking;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3300;

public class DecorationTool extends class_1792 {

    public DecorationTool() {
        super(new class_1792.class_1793().method_7892(class_1761.field_7930));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 p_41432_, class_1657 player, class_1268 interactionHand) {
        if(p_41432_.field_9236)
            return super.method_7836(p_41432_, player, interactionHand);

        Settlement settlement = SettlementManager.getSettlementByChunk(p_41432_.method_8500(player.method_24515()));
        if(settlement == null){
            player.method_9203(new class_2585("There isn't a settlement at your position"), class_156.field_25140);
            return super.method_7836(p_41432_, player, interactionHand);
        }

        // Names of the files in the decoration folder with .nbt removed. replace strips every
        // occurrence, so tower.nbt becomes tower.
        List<String> files = new ArrayList<>();

        for(File file : OpenDecorationChoosingScreen.decorationFolder.listFiles()){
            files.add(file.getName().replace(".nbt", ""));
        }

        class_3300 manager = p_41432_.method_8503().method_34864();

        // Full resource identifiers for each matching resource under decoration, kept as
        // identifiers rather than bare file names.
        List<class_2960> resourceLocations = new ArrayList<>();

        manager.method_14488("decoration", (s) ->{
            return s.endsWith(".nbt");
        }).forEach(resourceLocations::add);

        // Folder names and resource ids travel to the client in separate lists and stay apart in
        // the packet.
        Networking.send((class_3222) player, new OpenDecorationChoosingScreen(files, resourceLocations));


        return super.method_7836(p_41432_, player, interactionHand);
    }
}
