/*
 * Client-side preview for picking a box of blocks to clear. Each cell of the box is set to
 * class_2246.field_10124's default state in the client world after its first-seen state is saved
 * in backup. Direction buttons shift the box and the player by one block, Undo steps back once,
 * and Reset restores the box's cells and starts again below the player. Confirm sends the box's
 * two corners in a CreateDestroyRequestPacket. A BuildingPlacingInitPacket on the first init and a
 * BuildingPlacingFinishPacket on removal both carry lastPos, and removal writes every saved state
 * back.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.buildings.CreateDestroyRequestPacket;
import com.galtara.minesettlements.packets.networking.Networking;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

public class AreaDestroyerScreen extends class_437 {

  /**
   * Start position of the session; it stays null until the first init, which lets init tell a
   * first open from a later rebuild.
   */
  private class_243 lastPos;

  private class_4185 undo;
  /**
   * Box before the most recent move, or null when there is nothing to undo.
   */
  private class_238 prevAABB;
  /**
   * Original state of each cell cleared for the preview, keyed by position; entries are removed
   * once a cell has been written back.
   */
  private Map<class_2338, class_2680> backup = new HashMap<>();
  private class_238 aabb;

  public AreaDestroyerScreen() {
    super(new class_2585("Area Destroyer"));
  }

  @Override
  protected void method_25426() {
    super.method_25426();
    // Widgets are recreated on every init, but the starting box and the init packet come only once
    // per screen.
    if(lastPos == null)
    {
      class_746 player = field_22787.field_1724;
      lastPos = player.method_19538();
      // The box starts with both corners one block below the player's exact position.
      aabb = new class_238(lastPos.method_1031(0, -1, 0), lastPos.method_1031(0, -1, 0));
      Networking.send(new BuildingPlacingInitPacket(lastPos));
      updateBlocks();
    }
    // Buttons are sized and placed as fractions of the screen, so on a 400-wide screen Towards
    // sits at x = 400 / 2.325 = 172 and is 400 / 7 = 57 wide.
    method_37063(new class_4185((int) (field_22789 / 2.325), field_22790 / 4, field_22789 / 7, field_22790 / 10, new class_2585("Towards"), (button) -> {
      prevAABB = aabb;
      // The step follows the player's current facing, so the same button moves the box along
      // different axes as the player turns.
      class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735());
      aabb = aabb.method_18804(vec3);
      field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
      updateBlocks();
    }));
    method_37063(new class_4185((int) (field_22789 / 2.325), (int) (field_22790 / 1.4), field_22789 / 7, field_22790 / 10, new class_2585("Backwards"), (button) -> {
      prevAABB = aabb;
      class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10153());
      aabb = aabb.method_18804(vec3);
      field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
      updateBlocks();
    }));
    method_37063(new class_4185((int) (field_22789 / 4 * 2.53), (int) (field_22790 / 2.1), field_22789 / 10, field_22790 / 10, new class_2585("Right"), (button) -> {
      prevAABB = aabb;
      class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10170());
      aabb = aabb.method_18804(vec3);
      field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
      updateBlocks();
    }));
    method_37063(new class_4185((int) (field_22789 / 4 * 1.1), (int) (field_22790 / 2.1), field_22789 / 10, field_22790 / 10, new class_2585("Left"), (button) -> {
      prevAABB = aabb;
      class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10160());
      aabb = aabb.method_18804(vec3);
      field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
      updateBlocks();
    }));
    method_37063(new class_4185((int) (field_22789 / 2.15), (int) (field_22790 / 4 * 1.75), field_22789 / 15, field_22790 / 20, new class_2585("Up"), (button) -> {
      prevAABB = aabb;
      // Vertical moves use method_1012 with a y offset instead of a facing vector, so they do not
      // depend on where the player looks.
      aabb = aabb.method_1012(0, 1, 0);
      field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0, 1, 0));
      updateBlocks();
    }));
    method_37063(new class_4185((int) (field_22789 / 2.15), (int) (field_22790 / 4 * 2.25), field_22789 / 15, field_22790 / 20, new class_2585("Down"), (button) -> {
      prevAABB = aabb;
      aabb = aabb.method_1012(0, -1, 0);
      field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0, -1, 0));
      updateBlocks();
    }));
    // Only one step back is kept. prevAABB is cleared after use, so a second Undo returns at once
    // and the tick handler disables the button until the next move.
    undo = method_37063(new class_4185(0, 0, field_22789 / 20, field_22790 / 20, new class_2585("Undo"), (button) -> {
      if (prevAABB == null) return;
      // Cells of the current box outside the previous one get their backed-up states back.
      Set<class_2338> kept = class_2338.method_29715(prevAABB).map(class_2338::method_10062).collect(Collectors.toSet());
      class_2338.method_29715(aabb).filter(b -> !kept.contains(b)).forEach(b -> {
        field_22787.field_1687.method_8501(b, backup.get(b));
        backup.remove(b);
      });
      aabb = prevAABB;
      prevAABB = null;
      // Clearing the previous box again leaves its saved states unchanged, because putIfAbsent
      // keeps the first entry for each cell.
      updateBlocks();
    }));
    method_37063(new class_4185(field_22789 / 20 * 15, field_22790 / 20 * 15, field_22789 / 7, field_22790 / 10, new class_2585("Confirm"), (button) -> {
      // The two corner triples of the box go to the server, and then the screen closes through
      // method_1507(null).
      Networking.send(new CreateDestroyRequestPacket(new class_2338(aabb.field_1323, aabb.field_1322, aabb.field_1321), new class_2338(aabb.field_1320, aabb.field_1325, aabb.field_1324)));
      field_22787.method_1507(null);
    }));
    method_37063(new class_4185(0, field_22789 / 18, field_22789 / 15, field_22790 / 20, new class_2585("Reset"), (button) -> {
      // Reset drops the undo step along with the current box.
      prevAABB = null;
      //restore the blocks that were cleared for the preview
      class_2338.method_29715(aabb).forEach(b -> {
        field_22787.field_1687.method_8501(b, backup.get(b));
        backup.remove(b);
      });
      // Both corners of the new box sit getDownY blocks below the player's position.
      aabb = new class_238(field_22787.field_1724.method_19538().method_1031(0, getDownY((field_22787.field_1724.method_24515())), 0), field_22787.field_1724.method_19538().method_1031(0, getDownY((field_22787.field_1724.method_24515())), 0));
      updateBlocks();
    }));
  }

  /**
   * Walks down from pos while the block beneath is method_26215 and the world's minimum height is
   * not reached, counting each step as -1, then subtracts one more. Standing at y 64 with y 63
   * passing and y 62 failing, the loop runs once, i is -1 and the result is -2. When nothing
   * passes, the result is -1.
   */
  private int getDownY(class_2338 pos)
  {
    int i = 0;
    while(pos.method_10264() > field_22787.field_1687.method_31607() && field_22787.field_1687.method_8320(pos.method_10074()).method_26215())
    {
      pos = pos.method_10074();
      i--;
    }
    return i - 1;
  }


  /**
   * Maps three named cases to unit vectors on x or z; every other direction, vertical ones
   * included, gets +z.
   */
  private class_243 getVecForDirection(class_2350 direction) {
    class_243 vec3;
    vec3 = switch (direction) {
      case field_11034 -> new class_243(1, 0, 0);
      case field_11043 -> new class_243(0, 0, -1);
      case field_11039 -> new class_243(-1, 0, 0);
      default -> new class_243(0, 0, 1);
    };
    return vec3;
  }

  public void updateBlocks()
  {
    class_2338.method_29715(aabb).forEach(b -> {
      // putIfAbsent keeps the first saved state, so a cell cleared again by a later update still
      // remembers what it held before the preview.
      backup.putIfAbsent(b.method_10062(), field_22787.field_1687.method_8320(b));
      field_22787.field_1687.method_8501(b, class_2246.field_10124.method_9564());
    });
  }

  @Override
  public void method_25393() {
    undo.field_22763 = prevAABB != null;
  }

  //the game keeps running while this screen is open
  @Override
  public boolean method_25421() {
    return false;
  }

  @Override
  public void method_25432() {
    // Every saved state is written back when the screen goes away; a
    // ConcurrentModificationException during the loop ends it silently, and the remaining entries
    // are not restored.
    Networking.send(new BuildingPlacingFinishPacket(lastPos));
    try
    {
      backup.forEach((pos, state) -> field_22787.field_1687.method_8501(pos, state));
    }
    catch(ConcurrentModificationException ignore) {}
  }
}
