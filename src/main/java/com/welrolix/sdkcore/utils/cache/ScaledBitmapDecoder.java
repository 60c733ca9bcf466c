/*
 * Decodes image bytes into a Bitmap downsampled to fit within about 70% of the screen's pixel
 * size. A bounds-only pass reads the raw size, dpToPx converts it, and a power-of-two sample
 * factor is chosen. A second pass then decodes the pixels with that factor.
 */
package com.welrolix.sdkcore.utils.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.welrolix.sdkcore.utils.UtilityMethodsKt;

import kotlin.TuplesKt;

public final class ScaledBitmapDecoder implements BitmapDecoder {

    /**
     * Doubles the factor until both divided sides fall below their limits; it stays 1 if neither
     * side reaches its limit. For a raw 2000 wide by 1000 high against limits 700 by 1200: 2
     * leaves width 1000, still at least 700, and 4 gives 500 and 250, so the result is 4.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int rawHeight = options.outHeight;
        int rawWidth = options.outWidth;
        int inSampleSize = 1;

        if (rawHeight >= reqHeight || rawWidth >= reqWidth) {
            do {
                inSampleSize *= 2;

            } while (rawHeight / inSampleSize >= reqHeight || rawWidth / inSampleSize >= reqWidth);
        }

        return inSampleSize;
    }

    @Override
    public Bitmap decode(@NonNull byte[] b) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // In this mode the first decode only fills outWidth and outHeight, which are -1 if the
        // bytes cannot be decoded, and allocates no pixels.
        options.inJustDecodeBounds = true;

        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        options.inScreenDensity = options.inTargetDensity = metrics.densityDpi;

        BitmapFactory.decodeByteArray(b, 0, b.length, options);

        int width = (int) (0.7 * metrics.widthPixels);
        int height = (int) (0.7 * metrics.heightPixels);

        // The -1 guard keeps a failed bounds decode from being passed through dpToPx.
        if (options.outWidth > -1) {
            options.outWidth = UtilityMethodsKt.dpToPx(options.outWidth);
        }
        if (options.outHeight > -1) {
            options.outHeight = UtilityMethodsKt.dpToPx(options.outHeight);
        }

        String sizesMessage = "BitmapDecoder:decode: outWidth to outHeight = "+
                TuplesKt.to(options.outWidth, options.outHeight)+", maxW to maxH = "+TuplesKt.to(width, height);

        options.inSampleSize = calculateInSampleSize(options, width, height);

        String sampleSizeMessage = "BitmapDecoder:decode: inSampleSize = "+options.inSampleSize;

        // Turning bounds-only off is what makes the second decode allocate and return a real
        // bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(b, 0, b.length, options);
    }
}
