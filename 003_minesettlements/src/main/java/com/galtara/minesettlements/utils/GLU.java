package com.galtara.minesettlements.utils;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Maps a window position back into world space: the inverse of the projection and model-view
 * transforms, as the GL utility library's gluUnProject does.
 */
public class GLU {
    /**
     * Unprojects window coordinates (x, y, depth in 0..1) through the column-major model-view and
     * projection matrices and the viewport (x, y, width, height); writes x, y, z into result.
     */
    public static boolean gluUnProject(float winX, float winY, float winZ, FloatBuffer model, FloatBuffer projection, IntBuffer view, FloatBuffer result) {
        float[] m = multiply(read(projection), read(model));
        float[] inv = invert(m);
        if (inv == null) return false;
        float[] in = {
                (winX - view.get(view.position())) / view.get(view.position() + 2) * 2 - 1,
                (winY - view.get(view.position() + 1)) / view.get(view.position() + 3) * 2 - 1,
                winZ * 2 - 1,
                1};
        float[] out = new float[4];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) out[r] += inv[c * 4 + r] * in[c];
        if (out[3] == 0) return false;
        result.put(result.position(), out[0] / out[3]);
        result.put(result.position() + 1, out[1] / out[3]);
        result.put(result.position() + 2, out[2] / out[3]);
        return true;
    }

    private static float[] read(FloatBuffer buffer) {
        float[] m = new float[16];
        for (int i = 0; i < 16; i++) m[i] = buffer.get(buffer.position() + i);
        return m;
    }

    /** a * b for column-major 4x4 matrices. */
    private static float[] multiply(float[] a, float[] b) {
        float[] r = new float[16];
        for (int c = 0; c < 4; c++)
            for (int row = 0; row < 4; row++)
                for (int k = 0; k < 4; k++) r[c * 4 + row] += a[k * 4 + row] * b[c * 4 + k];
        return r;
    }

    /** Gauss-Jordan inverse; null when the matrix is singular. */
    private static float[] invert(float[] src) {
        double[][] a = new double[4][8];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) a[r][c] = src[c * 4 + r];
            a[r][4 + r] = 1;
        }
        for (int col = 0; col < 4; col++) {
            int pivot = col;
            for (int r = col + 1; r < 4; r++) if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) pivot = r;
            if (Math.abs(a[pivot][col]) < 1e-12) return null;
            double[] t = a[col]; a[col] = a[pivot]; a[pivot] = t;
            double p = a[col][col];
            for (int c = 0; c < 8; c++) a[col][c] /= p;
            for (int r = 0; r < 4; r++) {
                if (r == col) continue;
                double f = a[r][col];
                for (int c = 0; c < 8; c++) a[r][c] -= f * a[col][c];
            }
        }
        float[] inv = new float[16];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) inv[c * 4 + r] = (float) a[r][4 + c];
        return inv;
    }
}
