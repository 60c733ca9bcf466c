/*
 * Builder writes the requested settings straight into one source. start then opens the first
 * camera with the matching facing, picks the supported preview size closest to the request, and
 * applies the rate, the NV21 format and any supported focus or flash mode. It then feeds each
 * preview buffer to the detector as a Frame. The size the camera accepted is stored so the overlay
 * can scale to it. start, stop, setFlashMode and doZoom synchronize on the source, and release
 * stops the camera before releasing the detector.
 */
package com.google.android.gms.samples.vision.barcodereader.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs the device camera (android.hardware.Camera) with the requested facing, preview size, rate, focus and flash,
 * and hands each preview frame to the detector.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Detector<?> detector;
    /**
     * Defaults used when the Builder leaves a setting unset.
     */
    private int facing = CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    /**
     * Null leaves the camera's own focus mode in place.
     */
    private String focusMode;
    private String flashMode;
    /**
     * Non-null only between start and stop; start returns early while it is set, so a second start
     * does nothing.
     */
    private Camera camera;
    /**
     * Taken from the parameters the camera accepted, not from the request; both are zero before
     * the first start.
     */
    private int previewWidth;
    private int previewHeight;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Opens the camera, shows its preview on the holder and starts sending frames to the detector. */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        // -1 means no match; the loop stops at the first camera whose facing matches.
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        if (id == -1) {
            throw new IOException("Could not find requested camera.");
        }
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        // The score is the sum of the width and height gaps. For a 1024x768 request, 1280x720
        // scores 256+48=304 and 960x720 scores 64+48=112, so 960x720 wins. Only a strictly smaller
        // score replaces the current pick, so ties keep the earlier size.
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight)
                    < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        // The float rate is truncated, so 29.9 becomes 29.
        parameters.setPreviewFrameRate((int) requestedFps);
        // Must match the format given to the Frame below, or the detector would read the buffer
        // wrongly.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // A mode is applied only when the camera lists it as supported; otherwise it is skipped
        // without error.
        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (flashMode != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        camera.setParameters(parameters);
        // Reads back the size the camera actually took before sizing the frames.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // ByteBuffer.wrap shares the preview array rather than copying it; the width and height
        // fields are read as each frame arrives.
        camera.setPreviewCallback((data, cam) -> detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewWidth, previewHeight, ImageFormat.NV21).build()));
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            // Clearing the callback along with stopping the preview keeps frames from reaching the
            // detector once the camera is released.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            // Clearing the field lets a later start open the camera again.
            camera = null;
        }
    }

    public void release() {
        stop();
        // Stops the camera first so that no frame is sent to a released detector; unlike stop,
        // this also frees the detector.
        detector.release();
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Sets the flash mode on the running camera when it supports it; true if it did. */
    public synchronized boolean setFlashMode(String mode) {
        // Without a running camera nothing is stored, so a mode wanted before start must be set
        // through the Builder.
        if (camera != null && mode != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
                // Stored so a later start applies the same mode again.
                flashMode = mode;
                return true;
            }
        }
        return false;
    }

    /** Zooms by a pinch's scale factor (above 1 in, below 1 out); returns the zoom level set. */
    public synchronized int doZoom(float scale) {
        // Returns 0 both when no camera is open and when zoom is unsupported.
        if (camera == null) {
            return 0;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return 0;
        }
        int max = parameters.getMaxZoom();
        // A factor and its reciprocal move by equal steps in opposite directions: with max 30, a
        // scale of 2 gives round(30*1)=+30 and 0.5 gives -(2-1)*30=-30; 1.5 gives +15.
        int step = Math.round(max * (scale > 1 ? scale - 1 : -(1 / scale - 1)));
        // Clamped to the range 0 to max: from zoom 20 with max 30, a +15 step lands at 30.
        int zoom = Math.max(0, Math.min(max, parameters.getZoom() + step));
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        return zoom;
    }

    /**
     * The setters write straight into the source made in the constructor, and build hands back
     * that same instance on every call.
     */
    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        /**
         * Expects CAMERA_FACING_BACK or CAMERA_FACING_FRONT; start throws IOException when no
         * camera has the given facing.
         */
        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
