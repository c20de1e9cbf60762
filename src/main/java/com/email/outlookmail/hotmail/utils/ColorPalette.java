/*
 * Builds a fixed table of twelve opaque RGB colors once, at class load, and shares it as a static
 * array.
 */
package com.email.outlookmail.hotmail.utils;

import android.graphics.Color;

public final class ColorPalette {
    public static final int[] COLORS = buildColors();

    /**
     * Throws even if reached by reflection, so no instance ever exists.
     */
    private ColorPalette() {
        throw new AssertionError();
    }

    private static int[] buildColors() {
        // Callers may index 0 to 11 only; any other index throws ArrayIndexOutOfBoundsException.
        final int[] colors = new int[12];
        colors[0] = Color.rgb(0x9F, 0xE1, 0xE7);
        colors[1] = Color.rgb(0xDC, 0x27, 0x27);

        colors[2] = Color.rgb(0xDB, 0xAD, 0xFF);
        colors[3] = Color.rgb(0xA4, 0xBD, 0xFC);
        colors[4] = Color.rgb(0x54, 0x84, 0xED);
        colors[5] = Color.rgb(0x46, 0xD6, 0xDB);
        colors[6] = Color.rgb(0x7A, 0xE7, 0xBF);
        colors[7] = Color.rgb(0x51, 0xB7, 0x49);
        colors[8] = Color.rgb(0xFB, 0xD7, 0x5B);
        colors[9] = Color.rgb(0xFF, 0xB8, 0x78);
        colors[10] = Color.rgb(0xFF, 0x88, 0x7C);
        colors[11] = Color.rgb(0xE1, 0xE1, 0xE1);



        return colors;
    }
}
