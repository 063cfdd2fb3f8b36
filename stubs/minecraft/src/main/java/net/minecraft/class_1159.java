package net.minecraft;

import java.nio.FloatBuffer;

/** Stand-in for Minecraft's Matrix4f: a 4x4 float matrix (row, column). */
public class class_1159 {
    final float[][] m = new float[4][4];

    /**
     * Starts as the identity, whereas the game's no-argument Matrix4f is all zeros.
     */
    public class_1159() {
        for (int i = 0; i < 4; i++) m[i][i] = 1;
    }

    public class_1159(class_1158 q) {
        float x = q.method_4921(), y = q.method_4922(), z = q.method_4923(), w = q.method_4924();
        m[0][0] = 1 - 2 * (y * y + z * z); m[0][1] = 2 * (x * y - z * w); m[0][2] = 2 * (x * z + y * w);
        m[1][0] = 2 * (x * y + z * w); m[1][1] = 1 - 2 * (x * x + z * z); m[1][2] = 2 * (y * z - x * w);
        m[2][0] = 2 * (x * z - y * w); m[2][1] = 2 * (y * z + x * w); m[2][2] = 1 - 2 * (x * x + y * y);
        m[3][3] = 1;
    }

    /** A perspective projection: vertical field of view in degrees, aspect, near and far planes. */
    public static class_1159 method_4929(double fov, float aspect, float near, float far) {  // viewboxMatrix
        class_1159 p = new class_1159();
        float f = (float) (1.0 / Math.tan(Math.toRadians(fov) / 2));
        p.m[0][0] = f / aspect;
        p.m[1][1] = f;
        p.m[2][2] = (far + near) / (near - far);
        p.m[3][2] = -1;
        p.m[2][3] = 2 * far * near / (near - far);
        // Clears the 1 that the identity constructor put there, a step the game's zero-filled
        // matrix does not need.
        p.m[3][3] = 0;
        return p;
    }

    /** this = this * other. */
    public void method_22672(class_1159 other) {  // multiply
        float[][] r = new float[4][4];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i][j] += m[i][k] * other.m[k][j];
        for (int i = 0; i < 4; i++) System.arraycopy(r[i], 0, m[i], 0, 4);
    }

    public void method_22670(class_1158 q) { method_22672(new class_1159(q)); }  // multiply

    public class_1159 method_22673() {  // copy
        class_1159 c = new class_1159();
        for (int i = 0; i < 4; i++) System.arraycopy(m[i], 0, c.m[i], 0, 4);
        return c;
    }

    public void method_4932(FloatBuffer buffer) {  // writeColumnMajor
        for (int c = 0; c < 4; c++)
            for (int r = 0; r < 4; r++) buffer.put(c * 4 + r, m[r][c]);
    }
}
