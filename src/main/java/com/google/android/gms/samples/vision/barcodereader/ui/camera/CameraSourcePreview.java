/*
 * Hosts a SurfaceView child and opens the camera from startIfReady, which both start and
 * surfaceCreated call; whichever of the two comes second actually starts it. After a start, the
 * overlay receives the preview size and facing so graphics scale to the view. The request flag is
 * then cleared, so a recreated surface does not restart the camera on its own.
 */
package com.google.android.gms.samples.vision.barcodereader.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.io.IOException;

/**
 * The camera preview surface, with the graphic overlay laid over it: the camera starts once both a start has been
 * asked for and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // The callback cannot throw IOException, so a failed start is only logged.
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is not stopped here; clearing the flag makes a later start wait for a
                // new surface.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.overlay = overlay;
        // A null source stops whatever source was running before it is replaced.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                // Passes the size the camera settled on, not the requested one, so the overlay's
                // scale factors match the frames.
                overlay.setCameraInfo(cameraSource.getPreviewWidth(), cameraSource.getPreviewHeight(),
                        cameraSource.getCameraFacing());
                // Clears graphics left over from an earlier run.
                overlay.clear();
            }
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child, here the surface view, fills the whole view; the coordinates are
            // relative to this view, hence right - left and bottom - top.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
