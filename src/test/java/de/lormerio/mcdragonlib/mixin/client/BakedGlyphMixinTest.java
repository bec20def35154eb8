/*
 * Runs the glyph drawing in Main and checks its captured output for a clipped vertex.
 */
package de.lormerio.mcdragonlib.mixin.client;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

import org.junit.Test;

public class BakedGlyphMixinTest {

    @Test
    public void clipsOnlyGlyphsDrawnIntoClippingConsumer() throws Exception {
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Main.main(null);
        // Restored before asserting so failures still print to the console.
        System.setOut(out);
        assertTrue(printed.toString().contains("[10.0, 5.0, 0.0] [1.0, 1.0, 1.0, 1.0] [0.5, 1.0]"));
        assertTrue(printed.toString().endsWith("true\ncancelled: false\n"));
    }
}
