/*
 * Buffers vertices in groups of four and forwards each quad to the parent consumer with every x
 * clamped into minX..maxX, shifting u by the same amount so the texture is cut rather than
 * squeezed. Position, colour and texture calls write into the slot of the current vertex, light is
 * stored apart, and each end call advances the slot, flushing on the fourth. Each vertex must get
 * its calls before its end call.
 */
package de.lormerio.mcdragonlib.client.util;

import net.minecraft.class_4588;

import org.joml.Matrix4f;

public class ClippingVertexConsumer implements class_4588 {

    private final class_4588 parent;
    private final float minX;
    private final float maxX;
    // The current quad's vertices: x, y, z, red, green, blue, alpha, u, v
    private final float[][] quad = new float[4][9];
    private final int[] lights = new int[4];
    private Matrix4f matrix;
    /**
     * Index of the vertex being filled, 0 to 3; it returns to 0 when a quad is flushed.
     */
    private int count;

    public ClippingVertexConsumer(class_4588 parent, float minX, float maxX) {
        this.parent = parent;
        this.minX = minX;
        this.maxX = maxX;
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        // Only the latest matrix is kept, so all four forwarded vertices share the last one given.
        this.matrix = matrix;
        return this.keep(0, x, y, z);
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this.keep(3, red, green, blue, alpha);
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return this.keep(7, u, v);
    }

    @Override
    public class_4588 method_22916(int light) {
        // Goes into the slot of the vertex not yet ended, so the light must come before its end
        // call.
        this.lights[this.count] = light;
        return this;
    }

    @Override
    public void method_1344() {
        if (++this.count < 4) {
            return;
        }
        this.count = 0;
        // Texture step per unit of x, from opposite corners
        final float step = (this.quad[2][7] - this.quad[0][7]) / (this.quad[2][0] - this.quad[0][0]);
        for (int i = 0; i < 4; i++) {
            final float[] v = this.quad[i];
            final float x = Math.max(this.minX, Math.min(this.maxX, v[0]));
            this.parent.method_22918(this.matrix, x, v[1], v[2]).method_22915(v[3], v[4], v[5], v[6]).method_22913(v[7] + (x - v[0]) * step, v[8]).method_22916(this.lights[i]).method_1344();
        }
    }

    private class_4588 keep(int offset, float... values) {
        System.arraycopy(values, 0, this.quad[this.count], offset, values.length);
        return this;
    }
}
