/*
 * Gives each packet class its own network channel and carries packets both ways through that
 * mapping. init registers every packet in a fixed order. Each register call takes the next value
 * of the shared counter as a channel id, stores it in the class-to-channel map and installs a
 * receiver that rebuilds the packet from its bytes with the given factory before calling its
 * handle method. The send methods go the other way: toBytes fills a fresh buffer and the channel
 * is looked up by the packet's runtime class. openGui is separate and opens a container menu for a
 * server-side player through reflection.
 */
package com.galtara.minesettlements.packets.networking;

import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.ClientServerClosePacket;
import com.galtara.minesettlements.packets.SettlementCreatePacket;
import com.galtara.minesettlements.packets.buildings.BuildingManagementPacket;
import com.galtara.minesettlements.packets.buildings.CreateDecorationRequestPacket;
import com.galtara.minesettlements.packets.buildings.CreateDestroyRequestPacket;
import com.galtara.minesettlements.packets.buildings.CreateFillRequestPacket;
import com.galtara.minesettlements.packets.buildings.CreateLineRequestPacket;
import com.galtara.minesettlements.packets.buildings.FireWorkerPacket;
import com.galtara.minesettlements.packets.buildings.OpenBuildingGUIPacket;
import com.galtara.minesettlements.packets.buildings.PlaceBuildingPacket;
import com.galtara.minesettlements.packets.client.keys.MultiToolChangePacket;
import com.galtara.minesettlements.packets.client.windows.server.OpenAreaDestroyerScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenAreaFillScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenBuildingPlacingScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecoScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationChoosingScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationPlacingScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenLineScreen;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3944;

/**
 * Handles both the registration of packets and sending/opening of menus
 */
public class Networking {

  /**
   * Keyed by exact runtime class; send does a plain get, so a subclass of a registered packet, or
   * any unregistered class, finds no entry.
   */
  private static final Map<Class<? extends Packet>, class_2960> packets = new HashMap<>();
  //counter used to give every packet a unique channel id
  private static int Id = 0;

  /**
   * Registration order fixes each channel name: the first call gets packet0, the second packet1,
   * and the twentieth, MultiToolChangePacket, gets packet19. Both ends of the connection must
   * register the same list in the same order. A second run of init keeps counting from 20 and maps
   * every class to a new channel.
   */
  public static void init() {
    registerServerPacket(SettlementCreatePacket.class, SettlementCreatePacket::fromBytes);
    registerServerPacket(OpenBuildingGUIPacket.class, OpenBuildingGUIPacket::fromBytes);
    registerServerPacket(FireWorkerPacket.class, FireWorkerPacket::fromBytes);
    registerServerPacket(BuildingManagementPacket.class, BuildingManagementPacket::fromBytes);
    registerClientPacket(OpenAreaDestroyerScreen.class, OpenAreaDestroyerScreen::fromBytes);
    registerServerPacket(CreateDestroyRequestPacket.class, CreateDestroyRequestPacket::fromBytes);
    registerServerPacket(CreateFillRequestPacket.class, CreateFillRequestPacket::fromBytes);
    registerClientPacket(OpenAreaFillScreen.class, OpenAreaFillScreen::fromBytes);
    registerClientPacket(OpenBuildingPlacingScreen.class, OpenBuildingPlacingScreen::fromBytes);
    registerServerPacket(PlaceBuildingPacket.class, PlaceBuildingPacket::fromBytes);
    registerServerPacket(BuildingPlacingInitPacket.class, BuildingPlacingInitPacket::fromBytes);
    registerServerPacket(BuildingPlacingFinishPacket.class, BuildingPlacingFinishPacket::fromBytes);
    registerClientPacket(ClientServerClosePacket.class, ClientServerClosePacket::fromBytes);
    registerServerPacket(CreateLineRequestPacket.class, CreateLineRequestPacket::fromBytes);
    registerClientPacket(OpenLineScreen.class, OpenLineScreen::fromBytes);
    registerClientPacket(OpenDecorationPlacingScreen.class, OpenDecorationPlacingScreen::fromBytes);
    registerServerPacket(CreateDecorationRequestPacket.class, CreateDecorationRequestPacket::fromBytes);
    registerServerPacket(OpenDecoScreen.class, OpenDecoScreen::fromBytes);
    registerClientPacket(OpenDecorationChoosingScreen.class, OpenDecorationChoosingScreen::fromBytes);
    registerServerPacket(MultiToolChangePacket.class, MultiToolChangePacket::fromBytes);
  }

  /**
   * Registers a packet and its receiver.
   * <P> P: The packet class itself
   * <P> clazz: Runtime class of the packet, used as the key for its channel id
   * <P> packetSupplier: Pretty much the constructor of the packet
   */
  private static <P extends ClientPacket> void registerClientPacket(Class<P> clazz, Function<class_2540, P> packetSupplier){
    class_2960 resourceLocation = new class_2960("minesettlements", "packet" + Id++);
    packets.put(clazz, resourceLocation);
    // The bytes are decoded and the packet handled inside the same callback, with only the client
    // object passed to handle.
    ClientPlayNetworking.registerGlobalReceiver(resourceLocation, (client, handler, buf, responseSender) -> packetSupplier.apply(buf).handle(client));
  }

  /**
   * Registers a packet and its receiver.
   * <P> P: The packet class itself
   * <P> clazz: Runtime class of the packet, used as the key for its channel id
   * <P> packetSupplier: Pretty much the constructor of the packet
   */
  private static <P extends ServerPacket> void registerServerPacket(Class<? extends P> clazz, Function<class_2540, P> packetSupplier){
    class_2960 resourceLocation = new class_2960("minesettlements", "packet" + Id++);
    packets.put(clazz, resourceLocation);
    ServerPlayNetworking.registerGlobalReceiver(resourceLocation, ((server, player, handler, buf, responseSender) -> {
      // The buffer is read inside the callback. Only the decoded packet goes into the task queued
      // on server.execute, so handle runs later on the server's executor together with the sending
      // player.
      P packet = packetSupplier.apply(buf);
      server.execute(() -> packet.handle(server, player));
    }));
  }

  /**
   * Sends from the server to one player; the receiving side needs this class registered through
   * registerClientPacket.
   */
  public static void send(class_3222 player, ClientPacket packet){
    class_2540 buf = PacketByteBufs.create();
    packet.toBytes(buf);
    ServerPlayNetworking.send(player, packets.get(packet.getClass()), buf);
  }


  /**
   * Sends from the client to the server over the channel registered for this class through
   * registerServerPacket.
   */
  public static void send(ServerPacket packet){
    class_2540 buf = PacketByteBufs.create();
    packet.toBytes(buf);
    ClientPlayNetworking.send(packets.get(packet.getClass()), buf);
  }

  /**
   * Opens a menu for the player, reaching the player's private counter and init methods through reflection
   */
    public static void openGui(class_3222 player, class_3908 menuProvider, Function<class_2540, class_2540> function)
    {
      try{
        // A null provider does nothing at all.
        if (menuProvider != null)
        {
          // When the player's field_7512 is not field_7498, method_7346 runs first, before any new
          // menu is set up.
          if (player.field_7512 != player.field_7498)
          {
            player.method_7346();
          }
          // getDeclaredMethod and getDeclaredField search only the runtime class itself and not
          // its superclasses. These lookups therefore succeed only when player is exactly the
          // class that declares these members.
          Method method = player.getClass().getDeclaredMethod("method_14237");
          method.setAccessible(true);
          method.invoke(player);
          Field field = player.getClass().getDeclaredField("field_13986");
          field.setAccessible(true);
          // The counter is read after method_14237 has run, so createMenu receives the value left
          // by that call as the menu's id.
          class_1703 abstractcontainermenu = menuProvider.createMenu(field.getInt(player), player.method_31548(), player);

          // A null menu opens nothing; only a player for whom method_7325 is true gets the
          // container.spectatorCantOpen message.
          if (abstractcontainermenu == null)
          {
            if (player.method_7325())
            {
              player.method_7353((new class_2588("container.spectatorCantOpen")).method_27692(class_124.field_1061), true);
            }
          }
          else
          {

            // The open packet is sent before method_14235 runs and before field_7512 is replaced.
            // It carries the new menu's field_7763, its method_17358 value and the provider's
            // method_5476.
            player.field_13987.method_14364(new class_3944(abstractcontainermenu.field_7763, abstractcontainermenu.method_17358(), menuProvider.method_5476()));
            Method m = player.getClass().getDeclaredMethod("method_14235", class_1703.class);
            m.setAccessible(true);
            m.invoke(player, abstractcontainermenu);

            player.field_7512 = abstractcontainermenu;
          }
        }
      } catch (NoSuchFieldException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
        // Reflection failures are only printed, so the caller gets no signal, and steps taken
        // before the failure stay done.
        e.printStackTrace();
      }
    }
}
