/*
 * Hooks the start of class_382's render. When the buffer is a ClippingVertexConsumer, this code
 * writes the glyph quad itself and cancels the original method. For any other buffer, the original
 * method runs untouched. The quad is built from shadowed final fields of the target.
 */
package de.lormerio.mcdragonlib.mixin.client;

import de.lormerio.mcdragonlib.client.util.ClippingVertexConsumer;

import net.minecraft.class_382;
import net.minecraft.class_4588;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_382.class, priority = 500)
public abstract class BakedGlyphMixin {

    /**
     * Shadowed read-only fields of the target: field_2272 and field_2280 offset the left and right
     * x edges, and field_2279 and field_2278 set the top and bottom y edges.
     */
    @Shadow @Final private float field_2276;
    @Shadow @Final private float field_2275;
    @Shadow @Final private float field_2274;
    @Shadow @Final private float field_2273;
    @Shadow @Final private float field_2272;
    @Shadow @Final private float field_2280;
    @Shadow @Final private float field_2279;
    @Shadow @Final private float field_2278;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void dragonlib$renderClipped(boolean italic, float x, float y, Matrix4f matrix, class_4588 buffer, float red, float green, float blue, float alpha, int packedLight, CallbackInfo ci) {
        
        // Only clipping consumers get the custom quad; everything else renders normally
        if (!(buffer instanceof ClippingVertexConsumer)) {
            // Returning without cancelling lets the original render body run.
            return;
        }

        final float x0 = x + this.field_2272;
        final float x1 = x + this.field_2280;
        // Both y edges are shifted up by 3 before y is added.
        final float y0 = this.field_2279 - 3.0F;
        final float y1 = this.field_2278 - 3.0F;
        // Horizontal slant of the top and bottom edges for italic text
        final float top = italic ? 1.0F - 0.25F * y0 : 0.0F;
        // Example: if field_2279 is 5, y0 is 2 and top is 1 - 0.5 = 0.5, so the top corners shift
        // 0.5 right.
        final float bottom = italic ? 1.0F - 0.25F * y1 : 0.0F;
        // Corners go top-left, bottom-left, bottom-right, top-right. field_2276 and field_2275
        // pair with the left and right corners, and field_2274 and field_2273 pair with the top
        // and bottom corners.
        buffer.method_22918(matrix, x0 + top, y + y0, 0.0F).method_22915(red, green, blue, alpha).method_22913(this.field_2276, this.field_2274).method_22916(packedLight).method_1344();
        buffer.method_22918(matrix, x0 + bottom, y + y1, 0.0F).method_22915(red, green, blue, alpha).method_22913(this.field_2276, this.field_2273).method_22916(packedLight).method_1344();
        buffer.method_22918(matrix, x1 + bottom, y + y1, 0.0F).method_22915(red, green, blue, alpha).method_22913(this.field_2275, this.field_2273).method_22916(packedLight).method_1344();
        buffer.method_22918(matrix, x1 + top, y + y0, 0.0F).method_22915(red, green, blue, alpha).method_22913(this.field_2275, this.field_2274).method_22916(packedLight).method_1344();

        // Cancelling skips the original body, so the glyph is not emitted a second time.
        ci.cancel();
    }
}
