/*
 * Full-screen capture screen that takes one JPEG photo and passes it to page JavaScript as a
 * Base64 string. onCreate reads the capture type from the launching intent into the static
 * captureType and sets the border overlay. It then either asks for camera permission or goes
 * straight to showCameraPreview, which a granted permission result also reaches. showCameraPreview
 * opens and configures the camera, attaches the preview and arms the capture button. The
 * captureEnabled flag allows only one takePicture until jpegCallback has sent the image and
 * finished the activity.
 */
package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.permissions.PermissionUtils2;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.util.List;

public class CameraTestActivity extends AppCompatActivity {
    private Camera camera;
    private CameraPreview preview;
    /**
     * Static, so the value read in onCreate is still visible to jpegCallback. It is also shared by
     * every instance and keeps the last type set.
     */
    public static String captureType;
    private LinearLayout borderLine;

    /**
     * Returns the configured camera, or null if Camera.open throws. If a later parameter call
     * throws, the already opened camera is still returned, and settings not yet applied are simply
     * lost.
     */
    private Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters params = camera.getParameters();
            // JPEG quality is on the 0 to 100 scale.
            params.setJpegQuality(70);
            List<Camera.Size> mSupportedImageSize = params.getSupportedPictureSizes();
            if (mSupportedImageSize != null) {
                boolean is720support = false;
                for (int i = 0; i < mSupportedImageSize.size(); i++) {
                    String message = "size : " + i;
                    String width = mSupportedImageSize.get(i).width + "," + mSupportedImageSize.get(i).height;
                    // Only an exact 1280x720 entry matches, and the loop stops at the first one.
                    if (1280 == mSupportedImageSize.get(i).width && 720 == mSupportedImageSize.get(i).height) {
                        params.setPictureSize(1280, 720);
                        is720support = true;
                        break;
                    }
                }
                String s = " : " + is720support;
                // Without 1280x720, fall back to the size three entries from the end of the list.
                if (!is720support && mSupportedImageSize != null && mSupportedImageSize.size() > 3) {
                    // With 10 supported sizes this picks index 7. With 3 or fewer sizes the guard
                    // keeps the camera's default picture size.
                    int oneThird = mSupportedImageSize.size() - 3;
                    params.setPictureSize(mSupportedImageSize.get(oneThird).width, mSupportedImageSize.get(oneThird).height);
                }
            }
            // Camera.setParameters throws a RuntimeException for a focus mode the device does not
            // support; the catch below logs it.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(params);
        } catch (Exception ex) {
            LogUtils2.logError(Log.getStackTraceString(ex));
        }
        return camera;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Copies the current configuration so only the font scale changes.
        Configuration correctConfig = new Configuration(newBase.getResources().getConfiguration());
        correctConfig.fontScale = (float) 1;  // 100% scale (typical)
        // Pins text to 100% whatever the system font size is, so the overlay and button layout do
        // not grow with accessibility settings.
        applyOverrideConfiguration(correctConfig);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        borderLine= findViewById(R.id.checkBookLeafeBoarderLine_id);

        if(getIntent() != null) {
            captureType = getIntent().getStringExtra("type");
        }

        // Null or any other type shows the border, so an unknown type is treated like a
        // cheque-leaf capture.
        if(captureType != null && (captureType.equals("ProfilePhoto") || captureType.equals("SubsequentPhoto") || captureType.equals("CapturePreMatClosure"))){
            borderLine.setVisibility(View.INVISIBLE);

        }else{
            borderLine.setVisibility(View.VISIBLE);
        }

        if(!PermissionUtils2.hasAppPermissions(PermissionUtils2.CAMERA)){
            // Request code 0 must match the check in onRequestPermissionsResult. Below API 23
            // requestPerms makes no request.
            this.requestPerms(PermissionUtils2.CAMERA, 0);
        }else {
            showCameraPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored.
        if(requestCode == 0){
            boolean isAllGranted = PermissionUtils2.allGranted(grantResults);
            if(isAllGranted) {
                //Show camera preview when camera permission granted.
                showCameraPreview();
            }else {
                //Camera permission denied by user.
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(this, "Permission denied, it is necessary to access camera.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showCameraPreview(){
        // The same camera object is later used by the capture listener.
        camera = openCamera();
        preview = new CameraPreview(this, camera);
        FrameLayout previewLayout = findViewById(R.id.camera_preview);
        previewLayout.addView(preview);

        // Armed only after the preview exists, so clicks before that do nothing.
        captureEnabled = true;
        Button capture = findViewById(R.id.button_capture);

        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    // Drops extra taps while a picture is in progress.
                    if(!captureEnabled)
                        return;

                    // The camera invokes these callbacks in order: shutter, raw, then JPEG. Only
                    // the JPEG callback carries the image that is used.
                    camera.takePicture(shutterCallback, rawCallback, jpegCallback);
                    // Cleared after takePicture returns; jpegCallback sets it back to true.
                    captureEnabled = false;
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });
    }

    public void requestPerms(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    private boolean captureEnabled = false;
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            Toast.makeText(CameraTestActivity.this, "cam closed", Toast.LENGTH_SHORT).show();

        }
    };

    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

        }
    };

    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // NO_WRAP keeps the Base64 text on one line, so it can sit inside the single-quoted
            // JavaScript literal below. The standard Base64 alphabet contains no quote characters.
            String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
            if (captureType != null && captureType.equals("CapturePreMatClosure")) {
                // Nothing is passed back to the web view for this capture type.
            }else if (captureType != null && (captureType.equals("Front") || captureType.equals("ProfilePhoto"))) {
                IMOBILE.getWebView().loadUrl("javascript:CheckFrontImageGet('" + base64 + "')");
            } else if (captureType != null && (captureType.equals("SubsequentPhoto"))) {
                IMOBILE.getWebView().loadUrl("javascript:onSubsequentPhotoDataSuccess('" + base64 + "')");
            } else {
                IMOBILE.getWebView().loadUrl("javascript:CheckBackImageGet('" + base64 + "')");
            }
            // Closes the capture screen once the image has been sent. Resetting the flag
            // afterwards only matters if the activity were reused.
            CameraTestActivity.this.finish();
            captureEnabled = true;
        }
    };

}
