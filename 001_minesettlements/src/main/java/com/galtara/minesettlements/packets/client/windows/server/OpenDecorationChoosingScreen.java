/*
 * A client-bound packet listing the available decorations both as file paths and as class_2960
 * resources. handle opens a ChooseDecorationScreen built from both lists through
 * OpenScreen.handleDecorationChoosing.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.packets.networking.ClientPacket;
import com.galtara.minesettlements.screens.chooseDecoration.ChooseDecorationScreen;

import java.io.File;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class OpenDecorationChoosingScreen implements ClientPacket {

    /**
     * Shared with OpenDecoScreen, which only reads decoration files whose canonical path lies
     * under this folder.
     */
    public final static File decorationFolder = new File(AbstractBuilding.structuresFolder, "decoration");
    private final List<String> files;
    private final List<class_2960> resources;

    public OpenDecorationChoosingScreen(List<String> files, List<class_2960> resources) {
        this.files = files;
        this.resources = resources;
    }

    public static OpenDecorationChoosingScreen fromBytes(class_2540 buf) {
        List<String> files = buf.method_34066(class_2540::method_19772);
        List<class_2960> resources = buf.method_34066(class_2540::method_10810);
        return new OpenDecorationChoosingScreen(files, resources);
    }

    public void toBytes(class_2540 buf) {
        // Files are written before resources, and fromBytes reads them back in the same order.
        buf.method_34062(files, class_2540::method_10814);
        buf.method_34062(resources, class_2540::method_10812);
    }

    public void handle(class_310 minecraft) {
        // The screen factory takes resources first and files second, the reverse of this class's
        // constructor.
        OpenScreen.handleDecorationChoosing(minecraft, ChooseDecorationScreen::new, resources, files);
    }
}
