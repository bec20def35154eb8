// Stand-in for the game's glyph, the class BakedGlyphMixin is applied to.
package net.minecraft;

public class class_382 {
}
