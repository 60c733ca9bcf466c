/*
 * Scans a QR code, either live from the camera or from a picked gallery image, and hands the
 * decoded text back to the calling activity as a result before finishing. onCreate checks the
 * camera permission, then showCameraPreview wires the flash, gallery and gesture controls, builds
 * the camera source and fills a horizontal favourites list from a JSON extra. onResume starts the
 * preview on the built camera source and onPause stops it. A live detection arrives through
 * onBarcodeDetected, and a gallery image goes through choosePicture, onActivityResult and
 * decodeImage. Each path uses its own result code: 151 for a live scan, 7 for a gallery image and
 * 0 for a tapped barcode.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.BaseActivity2;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.permissions.PermissionUtils2;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import instrumentation.callback.view.click.ClickTracker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.samples.vision.barcodereader.barcodescanner.CustomAdapter;
import com.google.android.gms.samples.vision.barcodereader.barcodescanner.FavModel;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSource;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BarcodeCaptureActivity extends BaseActivity2 implements BarcodeGraphicTracker.BarcodeUpdateListener, NoFavouriteListNotifier {
    public static final String AutoFocus = "AutoFocus";
    public static final String BarcodeObject = "Barcode";
    /**
     * Result code for a live detection; the gallery path uses 7 and the tap path uses 0, so the
     * caller can tell how the value was obtained.
     */
    public static final int QRCodeResultCode = 151;
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private static final int RC_HANDLE_GMS = 9001;
    /**
     * Same value as the literal request code that choosePicture sends and onActivityResult checks.
     */
    private static final int SELECT_PICTURE = 101;
    private static final String TAG = "Barcode-reader";
    public static final String UseFlash = "UseFlash";
    private BeepManager beepManager;
    private RelativeLayout favListLayout;
    ImageView flashOnOffImg;
    private GestureDetector gestureDetector;
    private CameraSource mCameraSource;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private CameraSourcePreview mPreview;
    private RecyclerView mRecyclerView;
    private RelativeLayout noFavListLayout;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Set once the gallery path starts; nothing shown reads it back.
     */
    private boolean isFromGallery = false;
    boolean isFlashOn = false;
    /**
     * Filled in onCreate from the device's camera-flash feature; it decides whether the flash
     * button is shown.
     */
    Boolean hasFlash = false;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.barcode_capture);
        this.mPreview = (CameraSourcePreview) findViewById(R.id.preview);
        this.mGraphicOverlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        this.mRecyclerView = recyclerView;
        // Horizontal with reversed order; showCameraPreview swaps in a non-reversed manager when
        // there are favourites.
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this, 0, true));
        this.noFavListLayout = (RelativeLayout) findViewById(R.id.noFavouritesLayout);
        this.favListLayout = (RelativeLayout) findViewById(R.id.qrView);
        this.flashOnOffImg = (ImageView) findViewById(R.id.onOffFlashlight);
        Boolean valueOf = Boolean.valueOf(getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash"));
        this.hasFlash = valueOf;
        // 0 is VISIBLE and 4 is INVISIBLE, so on a device without flash the button keeps its space
        // but cannot be seen.
        this.flashOnOffImg.setVisibility(valueOf.booleanValue() ? 0 : 4);
        // Without the camera permission the request goes out with code 0, and
        // onRequestPermissionsResult calls showCameraPreview once it is granted.
        if (PermissionUtils2.hasAppPermissions(PermissionUtils2.CAMERA)) {
            showCameraPreview();
        } else {
            requestPerms(PermissionUtils2.CAMERA, 0);
        }
    }

    /**
     * Runs only after the camera permission is held, so the camera source is never built before
     * that.
     */
    private void showCameraPreview() {
        this.flashOnOffImg.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    BarcodeCaptureActivity barcodeCaptureActivity = BarcodeCaptureActivity.this;
                    // The flag flips even when there is no camera source; the icon and torch
                    // follow it only when a source exists. The icon shows the action the next tap
                    // will take, so "flash off" is displayed while the torch is on.
                    barcodeCaptureActivity.isFlashOn = !barcodeCaptureActivity.isFlashOn;
                    if (BarcodeCaptureActivity.this.mCameraSource != null) {
                        if (BarcodeCaptureActivity.this.isFlashOn) {
                            BarcodeCaptureActivity.this.flashOnOffImg.setImageResource(R.drawable.ic_flash_off_white);
                            BarcodeCaptureActivity.this.mCameraSource.setFlashMode("torch");
                        } else {
                            BarcodeCaptureActivity.this.flashOnOffImg.setImageResource(R.drawable.ic_flash_on_white);
                            BarcodeCaptureActivity.this.mCameraSource.setFlashMode("off");
                        }
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        getIntent().getBooleanExtra(AutoFocus, false);
        getIntent().getBooleanExtra(UseFlash, false);
        createCameraSource(true, false);
        ((RelativeLayout) findViewById(R.id.openGallery)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    // Above API 29 the image picker is opened without asking for storage; below
                    // that, a missing storage permission is requested with code 2 first.
                    if (Build.VERSION.SDK_INT > 29 || PermissionUtils2.hasAppPermissions(PermissionUtils2.STORAGE)) {
                        BarcodeCaptureActivity.this.showGalaryPrev();
                    } else {
                        BarcodeCaptureActivity.this.requestPerms(PermissionUtils2.STORAGE, 2);
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        this.beepManager = new BeepManager(this);
        this.gestureDetector = new GestureDetector((Context) this, (GestureDetector.SimpleOnGestureListener) new CaptureGestureListener());
        this.scaleGestureDetector = new ScaleGestureDetector((Context) this, (ScaleGestureDetector.OnScaleGestureListener) new ScaleListener());
        // Each array entry must have UFAV_TRANDETAIL, a Trans_Dtl object (kept as its JSON text)
        // and UFAV_SEQ. A malformed array or a missing key throws JSONException, which is logged,
        // and both layouts then keep the visibility set in the layout file.
        String stringExtra = getIntent().getStringExtra("favourites");
        try {
            JSONArray jSONArray = new JSONArray(stringExtra);
            ArrayList<FavModel> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                arrayList.add(new FavModel(jSONObject.getString("UFAV_TRANDETAIL"), jSONObject.getJSONObject("Trans_Dtl").toString(), jSONObject.getString("UFAV_SEQ")));
            }
            arrayList.toString();
            if (jSONArray.length() > 0) {
                this.noFavListLayout.setVisibility(8);
                this.favListLayout.setVisibility(0);
                // The activity is also passed as the NoFavouriteListNotifier, so the adapter can
                // switch the screen back to the empty-list layout.
                CustomAdapter customAdapter = new CustomAdapter(this, arrayList, stringExtra, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context) this, 0, false);
                this.mRecyclerView.setLayoutManager(linearLayoutManager);
                this.mRecyclerView.setAdapter(customAdapter);
            } else {
                // An empty array shows the "no favourites" layout (0 is VISIBLE, 8 is GONE).
                this.noFavListLayout.setVisibility(0);
                this.favListLayout.setVisibility(8);
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the soft keyboard closed on this screen.
        getWindow().setSoftInputMode(2);
        new JavaScriptReceiver(this);
    }

    /**
     * The MultiProcessor gives every tracked barcode its own tracker from the factory. Trackers
     * draw on the overlay and report back through this activity's onBarcodeDetected.
     */
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context applicationContext = getApplicationContext();
        BarcodeDetector build = new BarcodeDetector.Builder(applicationContext).build();
        BarcodeTrackerFactory barcodeTrackerFactory = new BarcodeTrackerFactory(this.mGraphicOverlay, this);
        build.setProcessor(new MultiProcessor.Builder<>(barcodeTrackerFactory).build());
        // A detector can be non-operational while its native parts are not yet on the device.
        // Registering a null receiver returns the sticky low-storage broadcast only while storage
        // is low, so the toast appears only in that case.
        if (!build.isOperational()) {
            if (registerReceiver(null, new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW")) != null) {
                Toast.makeText(this, R.string.low_storage_error, 1).show();
                getString(R.string.low_storage_error);
            }
        }
        // Asks for a 1600x1024 preview at 15 frames per second.
        CameraSource.Builder requestedFps = new CameraSource.Builder(getApplicationContext(), build).setFacing(0).setRequestedPreviewSize(1600, 1024).setRequestedFps(15.0f);
        if (Build.VERSION.SDK_INT >= 14) {
            // Continuous-picture focus is requested only when autoFocus is true; otherwise null is
            // passed. showCameraPreview passes true.
            requestedFps = requestedFps.setFocusMode(autoFocus ? "continuous-picture" : null);
        }
        String str = null;
        if (useFlash) {
            str = "torch";
        }
        this.mCameraSource = requestedFps.setFlashMode(str).build();
    }

    // Picks the barcode under the tap, or else the one whose centre is nearest to it.
    private boolean onTap(float rawX, float rawY) {
        int[] iArr = new int[2];
        this.mGraphicOverlay.getLocationOnScreen(iArr);
        // The tap is moved into overlay coordinates and then divided by the overlay's scale
        // factors, so it can be compared with the barcode bounding boxes.
        float x = (rawX - iArr[0]) / this.mGraphicOverlay.getWidthScaleFactor();
        float y = (rawY - iArr[1]) / this.mGraphicOverlay.getHeightScaleFactor();
        Iterator<BarcodeGraphic> it2 = this.mGraphicOverlay.getGraphics().iterator();
        Barcode selectedBarcode = null;
        float minDistance = Float.MAX_VALUE;
        while (it2.hasNext()) {
            BarcodeGraphic next = it2.next();
            Barcode barcode = next.getBarcode();
            if (barcode.getBoundingBox().contains((int) x, (int) y)) {
                selectedBarcode = barcode;
                break;
            }
            float centerX = x - barcode.getBoundingBox().centerX();
            float centerY = y - barcode.getBoundingBox().centerY();
            // Squared distance avoids a square root. With the tap at (100,100), a centre at
            // (110,100) gives 100 and one at (100,150) gives 2500, so the first wins unless a box
            // contains the tap, which ends the loop at once.
            float distance = (centerX * centerX) + (centerY * centerY);
            if (distance < minDistance) {
                selectedBarcode = barcode;
                minDistance = distance;
            }
        }
        if (selectedBarcode != null) {
            Intent intent = new Intent();
            intent.putExtra(BarcodeObject, selectedBarcode);
            setResult(0, intent);
            finish();
            return true;
        }
        return false;
    }

    private void requestCameraPermission() {
        String[] strArr = {"android.permission.CAMERA"};
        // With no rationale to show, the request is made at once; otherwise it waits until the top
        // layout is tapped.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            ActivityCompat.requestPermissions(this, strArr, 2);
        } else {
            findViewById(R.id.topLayout).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ClickTracker.onClickEnter(view);
                    try {
                        ActivityCompat.requestPermissions(BarcodeCaptureActivity.this, strArr, 2);
                    } finally {
                        ClickTracker.onClickExit();
                    }
                }
            });
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        CameraSourcePreview cameraSourcePreview = this.mPreview;
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Releasing the preview can throw; the exception is logged so that super.onDestroy still
        // runs.
        try {
            CameraSourcePreview cameraSourcePreview = this.mPreview;
            if (cameraSourcePreview != null) {
                cameraSourcePreview.release();
            }
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The scale detector is fed first and its result is stored, so the gesture detector's
        // result cannot stop it from seeing every event.
        boolean onTouchEvent = this.scaleGestureDetector.onTouchEvent(motionEvent);
        return this.gestureDetector.onTouchEvent(motionEvent) || onTouchEvent || super.onTouchEvent(motionEvent);
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        int i2 = Build.VERSION.SDK_INT;
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Code 0 is the camera request and code 2 is the storage request; any other code is
        // ignored. A denial of either one finishes the activity.
        if (i != 0) {
            if (i == 2) {
                if (PermissionUtils2.allGranted(iArr)) {
                    showGalaryPrev();
                    return;
                }
                finish();
                if (i2 >= 23) {
                    Toast.makeText(this, "Permission denied,it is necessary to access storage.", 0).show();
                }
            }
            return;
        }
        if (PermissionUtils2.allGranted(iArr)) {
            showCameraPreview();
            return;
        }
        finish();
        if (i2 >= 23) {
            Toast.makeText(this, "Permission denied, it is necessary to access camera.", 0).show();
        }
    }

    /**
     * Below API 23 nothing is requested, since permissions are granted at install time there.
     */
    public void requestPerms(String[] strArr, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(strArr, i);
        }
    }

    private void startCameraSource() throws SecurityException {
        int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // 0 is ConnectionResult.SUCCESS; any other status shows the Play services error dialog,
        // and the camera start is still tried.
        if (isGooglePlayServicesAvailable != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, isGooglePlayServicesAvailable, 9001).show();
        }
        CameraSource cameraSource = this.mCameraSource;
        if (cameraSource != null) {
            try {
                this.mPreview.start(cameraSource, this.mGraphicOverlay);
            } catch (IOException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
                this.mCameraSource.release();
                this.mCameraSource = null;
            }
        }
    }

    private void showGalaryPrev() {
        // The analytics event and the web-view script call are each sent only when enabled or
        // present. The picker then opens.
        if (Boolean.valueOf(((ApplicationiMobile) getApplicationContext()).isAnalyticsEnabled()).booleanValue()) {
            IMOBILE.getAnalytics().trackEvent("imball", "imball-ScanToPay", "imball-ScanToPay-ScanFromGallery");
        }
        if (IMOBILE.getWebView() != null) {
            IMOBILE.getWebView().sendJavascript("getGalleryTrackInfo();");
        }
        this.isFromGallery = true;
        choosePicture();
    }

    public void choosePicture() {
        int i = Build.VERSION.SDK_INT;
        // Up to API 19 an openable image is requested through GET_CONTENT; later versions pick
        // from the shared external images store.
        if (i <= 19) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            startActivityForResult(intent, 101);
        } else if (i > 19) {
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only handles the picker's request code when a content URI came back; a cancelled pick
        // leaves the screen open.
        if (i == 101 && intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String str = "No QR Code found!";
            try {
                InputStream openInputStream = getContentResolver().openInputStream(data);
                // If the stream cannot be decoded to a bitmap, decodeImage returns null. So
                // rawResult can be null, while a missing file keeps the "No QR Code found!"
                // default.
                str = decodeImage(BitmapFactory.decodeStream(openInputStream));
            } catch (FileNotFoundException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
            // The gallery path always answers with result code 7, whatever was decoded.
            setResult(7, new Intent().putExtra("rawResult", str));
            finish();
        }
    }

    public String decodeImage(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Builds a new detector limited to format 256 (QR code) for each image and runs it
                // on one frame built from the bitmap.
                SparseArray<Barcode> detect = new BarcodeDetector.Builder(this).setBarcodeFormats(256).build().detect(new Frame.Builder().setBitmap(bitmap).build());
                if (detect.size() != 0) {
                    // When several codes are in the image, only the first entry's display value is
                    // returned.
                    return detect.valueAt(0).displayValue;
                }
                return "No QR Code found!";
            } catch (Exception e) {
                LogUtils2.logError(Log.getStackTraceString(e));
                return null;
            }
        }
        return null;
    }

    @Override // com.google.android.gms.samples.vision.barcodereader.BarcodeGraphicTracker.BarcodeUpdateListener
    public void onBarcodeDetected(Barcode barcode) {
        this.beepManager.playBeepSoundAndVibrate();
        Intent intent = new Intent();
        intent.putExtra("rawResult", barcode.displayValue);
        setResult(QRCodeResultCode, intent);
        finish();
    }

    @Override // com.google.android.gms.samples.vision.barcodereader.NoFavouriteListNotifier
    public void onNoFavouriteList() {
        this.noFavListLayout.setVisibility(0);
        this.favListLayout.setVisibility(8);
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            return false;
        }

        private ScaleListener() {
        }

        @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }

        @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            // The zoom is applied once, when the pinch ends, using the detector's last scale
            // factor; onScale returns false, so no step is consumed during the gesture.
            BarcodeCaptureActivity.this.mCameraSource.doZoom(scaleGestureDetector.getScaleFactor());
        }
    }

    private class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {
        private CaptureGestureListener() {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // If no barcode is on screen, the tap goes on to the default handling.
            return BarcodeCaptureActivity.this.onTap(motionEvent.getRawX(), motionEvent.getRawY()) || super.onSingleTapConfirmed(motionEvent);
        }
    }

    public class JavaScriptReceiver {
        Context mContext;

        JavaScriptReceiver(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void setFavourites(Object obj) {
            obj.toString();
        }
    }
}
