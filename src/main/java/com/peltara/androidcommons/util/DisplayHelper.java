package com.peltara.androidcommons.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisplayHelper {
    private final VersionChecks versionChecker;
    private final Context context;
    private final WindowManager windowManager;

    public DisplayHelper(@NonNull Context context) {
        this(context,
            new VersionChecks(),
            (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * All collaborators are set here; windowManager may be null when the WINDOW_SERVICE lookup
     * yields nothing.
     */
    private DisplayHelper(@NonNull Context context,
                         @NonNull VersionChecks versionChecks,
                         @Nullable WindowManager windowManager) {
        this.context = context;
        versionChecker = versionChecks;
        this.windowManager = windowManager;
    }

    /**
     * Returns the default {@link Display} object.
     *
     * <p>The display returned by this method can be used to query metrics about the default
     * display of the system.</p>
     */
    @Nullable
    public Display getDisplay() {
        // From API 30 the default display comes from DisplayManager; earlier releases use the
        // WindowManager captured at construction.
        if (versionChecker.isROrLater()) {
            DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            return displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
        } else {
            return windowManager != null ? windowManager.getDefaultDisplay() : null;
        }
    }

    /**
     * Returns the actual real size (dimensions) of the display in pixels without subtracting
     * any window decor or applying any compatibility scale factors.
     */
    @NonNull
    public Point getRealSize() {
        // On API 30 and later the size is the maximum window bounds; earlier releases read the
        // display's real size.
        if (versionChecker.isROrLater()) {
            final Rect bounds = windowManager.getMaximumWindowMetrics().getBounds();
            return new Point(bounds.width(), bounds.height());
        } else {
            final Display display = getDisplay();
            final Point size = new Point();
            // With no display the point stays at 0,0 instead of null, keeping the @NonNull
            // contract.
            if (display != null) {
                //noinspection deprecation
                display.getRealSize(size);
            }
            return size;
        }
    }
}
