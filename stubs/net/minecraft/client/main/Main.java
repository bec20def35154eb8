// Stand-in for the game with Mixin applied: draws glyphs through BakedGlyphMixin's handler.
package net.minecraft.client.main;

import de.lormerio.mcdragonlib.client.util.ClippingVertexConsumer;
import de.lormerio.mcdragonlib.mixin.client.BakedGlyphMixin;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import net.minecraft.class_4588;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {

    /**
     * Unlike the game's entry point, which parses arguments and launches the client, this ignores
     * args and prints each vertex the glyph handler emits.
     */
    public static void main(String[] args) throws Exception {
        // A vertex a line, the matrix left out
        class_4588 screen = (class_4588) Proxy.newProxyInstance(Main.class.getClassLoader(), new Class<?>[] {class_4588.class}, (proxy, method, values) -> {
            System.out.print(values == null ? "\n" : Arrays.toString(Arrays.copyOfRange(values, values[0] instanceof Matrix4f ? 1 : 0, values.length)) + " ");
            return proxy;
        });
        var glyph = new BakedGlyphMixin() { };
        // minU, maxU, minV, maxV, minX, maxX, minY, maxY
        float[] bounds = {0, 1, 0, 1, 0, 8, 0, 8};
        var fields = BakedGlyphMixin.class.getDeclaredFields();
        for (int i = 0; i < 8; i++) {
            fields[i].setAccessible(true);
            fields[i].setFloat(glyph, bounds[i]);
        }
        var render = BakedGlyphMixin.class.getDeclaredMethods()[0];
        render.setAccessible(true);
        class_4588 clipping = new ClippingVertexConsumer(screen, 0, 10);
        float[] xs = {-4, 1, 6, 1};
        for (int i = 0; i < 4; i++) {
            var ci = new CallbackInfo("render", true);
            render.invoke(glyph, false, xs[i], 0F, new Matrix4f(), i < 3 ? clipping : screen, 1F, 1F, 1F, 1F, 0xF000F0, ci);
            System.out.println("cancelled: " + ci.isCancelled());
        }
    }
}
