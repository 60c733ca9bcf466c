/*
 * Graphics may be added and removed from other threads while onDraw runs on the UI thread. The
 * graphic set, the preview size and the facing therefore share one lock, and each change posts a
 * redraw. onDraw recomputes the scale factors from the view and preview sizes before drawing, and
 * Graphic's helpers read those factors, so their results follow the latest draw.
 */
package com.google.android.gms.samples.vision.barcodereader.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A view over the camera preview that draws a graphic for each tracked item, scaling frame coordinates to the view
 * (and mirroring them for the front camera).
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Object lock = new Object();
    /**
     * A linked set: a graphic added twice is kept once, and drawing follows insertion order.
     */
    private final Set<T> graphics = new LinkedHashSet<>();
    private int previewWidth;
    private int previewHeight;
    /**
     * Back camera by default; the front camera makes translateX mirror.
     */
    private int facing = CameraSource.CAMERA_FACING_BACK;
    /**
     * Stays 1 until onDraw sees a nonzero preview size.
     */
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;

    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float x) {
            return x * overlay.widthScaleFactor;
        }

        public float scaleY(float y) {
            return y * overlay.heightScaleFactor;
        }

        public float translateX(float x) {
            // Front-camera frames are mirrored: with a 1000-wide view and factor 1, x 200 maps to
            // 800.
            return overlay.facing == CameraSource.CAMERA_FACING_FRONT ? overlay.getWidth() - scaleX(x) : scaleX(x);
        }

        /**
         * The vertical axis is only scaled, never flipped.
         */
        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /** A copy of the graphics shown now. */
    public List<T> getGraphics() {
        synchronized (lock) {
            // Copies under the lock so callers can iterate while graphics keep being added and
            // removed.
            return new ArrayList<>(graphics);
        }
    }

    public float getWidthScaleFactor() {
        return widthScaleFactor;
    }

    public float getHeightScaleFactor() {
        return heightScaleFactor;
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero preview size, as before setCameraInfo, keeps the previous factors and avoids
            // dividing by zero. With a 1080x1920 view and a 960x720 preview, the factors are 1.125
            // and about 2.67.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) getWidth() / previewWidth;
                heightScaleFactor = (float) getHeight() / previewHeight;
            }
            // Drawing happens inside the lock, so add and remove wait for the current frame to
            // finish.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
