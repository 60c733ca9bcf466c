package com.prirarex.scratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Captures a reward card's view as a picture and keeps it in the app's screenshot folder for sharing. */
public class ScreenshotUtils {

    /** The view as it is drawn now; null when it has not been laid out. */
    public static Bitmap takeScreenshot(View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File getScreenshotDirectory(Context context) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "screenshots");
        dir.mkdirs();
        return dir;
    }

    /** Writes the picture as JPEG; null when it can't be written. */
    public static File saveBitmap(Bitmap bitmap, String fileName, File dir) {
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
