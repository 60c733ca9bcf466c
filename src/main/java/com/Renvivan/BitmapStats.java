/*
 * Computes the fraction of a bitmap's raw pixel bytes that are zero, and returns 0 for a null
 * bitmap.
 */
package com.Renvivan;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapStats {

    public static float zeroByteRatio(Bitmap img) {
        if (img == null)
            return 0;

        // The size is row stride times height, so any padding bytes at row ends are copied and
        // counted too; for example, 10 rows of 40 bytes gives 400.
        int size = img.getHeight() * img.getRowBytes();

        ByteBuffer buffer = ByteBuffer.allocate(size);

        img.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();

        int len = array.length;
        int zeros = 0;
        for (byte b: array) {
            if (b == 0) {
                zeros++;
            }
        }
        float rate = ((float) zeros) / ((float) len);
        return rate;
    }
}
