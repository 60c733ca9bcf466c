package com.welrolix.sdkcore.utils.cache;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A strategy interface for decoding stored bitmap data to a displaying bitmap.
 *
 * @see ScaledBitmapDecoder
 */
public interface BitmapDecoder {

    /**
     * Get a desired bitmap according to the given <em>byte[] data</em>.
     *
     * @param b a raw image data in bytes.
     * @return a decoded {@link Bitmap}.
     * @throws OutOfMemoryError out of memory error due to large bitmap size.
     */
    Bitmap decode(@NonNull byte[] b) throws OutOfMemoryError, Exception;
}
