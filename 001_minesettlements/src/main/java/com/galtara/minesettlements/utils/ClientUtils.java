/*
 * Turns the mouse cursor into a world-space vector. It builds a model-view matrix from
 * RenderSystem plus the player's rotations. It builds a projection from the game renderer using
 * the MinesettlementsGameRenderer FOV. It multiplies and inverts the two, then unprojects the
 * window point at depth 1. Every call shares the static scratch buffers and the prev* cache
 * fields.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.interfaces.MinesettlementsGameRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.lwjgl.BufferUtils;

public class ClientUtils {
  /**
   * Scratch storage reused on every call: in and out hold the homogeneous point, finalM holds the
   * product and then the inverse, and temp is the working copy that elimination destroys.
   */
  private static final float[] in = new float[4];
  private static final float[] out = new float[4];
  private static final FloatBuffer finalM = BufferUtils.createFloatBuffer(16);
  private static final FloatBuffer temp = BufferUtils.createFloatBuffer(16);
  private static final float[] ID_MATRIX = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
  /**
   * Cache of the last successful result and its inputs; prevVec stays null until a computation
   * succeeds.
   */
  private static class_243 prevVec;
  private static double prevMX;
  private static double prevMY;
  private static float prevPlayerYRot;

  // Unprojects the mouse cursor into a normalized direction vector; recomputed only when the mouse or rotation changed.
  public static class_243 calculatePos(class_310 minecraft, float playerYRot) {
    double mouseX = minecraft.field_1729.method_1603();
    double mouseY = minecraft.field_1729.method_1604();
    // Recomputes only when the mouse moves more than 0.01 in summed x+y distance or the passed yaw
    // changes. For example, (100, 200) to (100.004, 200.004) sums to 0.008 and returns the cache.
    // Since the prev fields start at 0, a first call at (0, 0) with yaw 0 returns null.
    if (Math.abs(mouseX - prevMX) + Math.abs(mouseY - prevMY) > .01 || playerYRot != prevPlayerYRot) {
      int windowWidth = minecraft.method_22683().method_4480();
      int windowHeight = minecraft.method_22683().method_4507();
      FloatBuffer buffer = FloatBuffer.allocate(3);
      class_1159 m = RenderSystem.getModelViewMatrix().method_22673();
      class_746 player = minecraft.field_1724;
      // The player's two rotations are folded into the matrix only when a player exists.
      if (player != null) {
        m.method_22670(class_1160.field_20703.method_23214(player.method_5802().field_1343));
        m.method_22670(class_1160.field_20705.method_23214(player.method_5802().field_1342 + 180));
      }
      FloatBuffer modelViewBuffer = FloatBuffer.allocate(16);
      m.method_4932(modelViewBuffer);
      modelViewBuffer.rewind();
      class_1159 projection =
          minecraft.field_1773.method_22973(((MinesettlementsGameRenderer) minecraft.field_1773).getFov(1f,
              true)).method_22673();
      FloatBuffer projectionBuffer = FloatBuffer.allocate(16);
      projection.method_4932(projectionBuffer);
      projectionBuffer.rewind();
      // Viewport covering the whole window from origin (0, 0).
      IntBuffer view = IntBuffer.allocate(4).put(0).put(0).put(windowWidth).put(windowHeight).rewind();
      float[] in = ClientUtils.in;
      float[] out = ClientUtils.out;

      // finalM = modelView * projection
      for (int i = 0; i < 4; i++) {
        for (int j = 0; j < 4; j++) {
          // Row i of the model-view buffer times column j of the projection buffer. Both buffers
          // were rewound, so their positions are 0.
          finalM.put(finalM.position() + i * 4 + j,
              modelViewBuffer.get(modelViewBuffer.position() + i * 4) * projectionBuffer.get(projectionBuffer.position() + j) +
                  modelViewBuffer.get(modelViewBuffer.position() + i * 4 + 1) * projectionBuffer.get(projectionBuffer.position() + 4 + j) +
                  modelViewBuffer.get(modelViewBuffer.position() + i * 4 + 2) * projectionBuffer.get(projectionBuffer.position() + 8 + j) +
                  modelViewBuffer.get(modelViewBuffer.position() + i * 4 + 3) * projectionBuffer.get(projectionBuffer.position() + 12 + j));
        }
      }
      int i;
      FloatBuffer temp = ClientUtils.temp;
      // Copies the product out because elimination overwrites its input.
      for (i = 0; i < 16; i++) {
        temp.put(i, finalM.get(i + finalM.position()));
      }
      // put(array) advances the position by 16, so the position is restored for the indexed reads
      // below.
      i = finalM.position();
      finalM.put(ID_MATRIX);
      finalM.position(i);
      // Invert the combined matrix in place (Gauss-Jordan elimination with partial pivoting).
      for (i = 0; i < 4; i++) {
        int swap = i;
        // Partial pivot: picks the row with the largest absolute value in column i.
        for (int j = i + 1; j < 4; j++) {
          if (Math.abs(temp.get(j * 4 + i)) > Math.abs(temp.get(i * 4 + i))) {
            swap = j;
          }
        }
        if (swap != i) {
          for (int k = 0; k < 4; k++) {
            float t = temp.get(i * 4 + k);
            temp.put(i * 4 + k, temp.get(swap * 4 + k));
            temp.put(swap * 4 + k, t);
            t = finalM.get(i * 4 + k);
            finalM.put(i * 4 + k, finalM.get(swap * 4 + k));
            finalM.put(swap * 4 + k, t);
          }
        }
        // A zero pivot means the matrix is singular. The cached vector is returned and the prev
        // inputs stay unchanged, so the next call tries again.
        if (temp.get(i * 4 + i) == 0) {
          return prevVec;
        }
        float t = temp.get(i * 4 + i);
        int k;
        // Scales the pivot row so its pivot becomes 1, with the same step applied to the identity
        // side.
        for (k = 0; k < 4; k++) {
          temp.put(i * 4 + k, temp.get(i * 4 + k) / t);
          finalM.put(i * 4 + k, finalM.get(i * 4 + k) / t);
        }
        // Clears column i from every other row, mirroring each step on finalM.
        for (int j = 0; j < 4; j++) {
          if (j != i) {
            t = temp.get(j * 4 + i);
            for (k = 0; k < 4; k++) {
              temp.put(j * 4 + k, temp.get(j * 4 + k) - temp.get(i * 4 + k) * t);
              finalM.put(j * 4 + k, finalM.get(j * 4 + k) - finalM.get(i * 4 + k) * t);
            }
          }
        }
      }

      in[0] = (float) mouseX;
      // Flips y so it counts from the window bottom, as the normalized mapping below expects.
      in[1] = (float) (windowHeight - mouseY);
      // Depth 1 stays 1 after the *2-1 mapping, and w is 1 for a homogeneous point.
      in[2] = 1.0F;
      in[3] = 1.0F;
      // Maps the window position to [-1, 1]. For example, mouseX 480 in a 960-wide window gives
      // 0.5, then 0.
      in[0] = (in[0] - view.get(view.position())) / view.get(view.position() + 2);
      in[1] = (in[1] - view.get(view.position() + 1)) / view.get(view.position() + 3);
      in[0] = in[0] * 2 - 1;
      in[1] = in[1] * 2 - 1;
      in[2] = in[2] * 2 - 1;

      // Multiplies the point as a row vector by the inverse, reading column i.
      for (i = 0; i < 4; i++) {
        out[i] = in[0] * finalM.get(finalM.position() + i) +
            in[1] * finalM.get(finalM.position() + 4 + i) +
            in[2] * finalM.get(finalM.position() + 8 + i) +
            in[3] * finalM.get(finalM.position() + 12 + i);
      }
      // A w of 0 cannot be divided out, so the cached vector is returned.
      if (out[3] == 0.0) {
        return prevVec;
      }
      // Perspective divide: out[0..2] are multiplied by 1/w.
      out[3] = 1.0F / out[3];
      buffer.put(buffer.position(), out[0] * out[3]);
      buffer.put(buffer.position() + 1, out[1] * out[3]);
      buffer.put(buffer.position() + 2, out[2] * out[3]);

      // Inputs are cached only after a successful computation.
      prevMX = mouseX;
      prevMY = mouseY;
      prevPlayerYRot = playerYRot;

      class_1160 vector3f = new class_1160(buffer.get(0), buffer.get(1), buffer.get(2));
      vector3f.method_4952();

      prevVec = new class_243(vector3f);
    }
    return prevVec;
  }
}
