/*
 * Runs BarcodeCaptureActivity under Robolectric with the camera permission granted and one
 * back-facing camera registered. Each test opens the screen over the host activity with a JSON
 * favourites extra. One test shows a favourite and taps Pay, one feeds a made-up NV21 camera frame
 * holding a QR code to the preview callback, and one decodes bitmaps directly through decodeImage.
 * Each test checks the text or result intent the screen produces.
 */
package com.google.android.gms.samples.vision.barcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The scan screen opens with its favourites, and a QR code in a camera frame closes it with the code's text. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureActivityTest {

    @Before
    public void cameraGranted() {
        // Runs before each test and ahead of open(), so the permission and a back camera at index
        // 0 already exist when the screen sets up its camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    private static ActivityController<BarcodeCaptureActivity> open(String favourites) {
        // The scan screen opens over the app's host, whose permissions it checks.
        Robolectric.buildActivity(IMOBILE.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeCaptureActivity.class)
                .putExtra("favourites", favourites);
        ActivityController<BarcodeCaptureActivity> controller =
                Robolectric.buildActivity(BarcodeCaptureActivity.class, intent).setup();
        // Idling the main looper runs the work the screen posted during setup, so the views read
        // afterwards show its results.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void opensWithFavourites() throws Exception {
        // One favourite. The test expects its list row to show the text before the "|" ("Corner
        // Shop"), and UFAV_SEQ later identifies which favourite was picked.
        JSONArray favourites = new JSONArray().put(new JSONObject().put("UFAV_TRANDETAIL", "Corner Shop|shop@bank")
                .put("Trans_Dtl", new JSONObject().put("pa", "shop@bank")).put("UFAV_SEQ", "17"));
        BarcodeCaptureActivity screen = open(favourites.toString()).get();
        assertEquals(View.GONE, screen.findViewById(R.id.noFavouritesLayout).getVisibility());
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // A RecyclerView that is not attached creates no rows until it is measured and laid out. A
        // width of 1080 and a height of 200 leave room for the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 200);
        assertEquals("Corner Shop", ((TextView) list.getChildAt(0).findViewById(R.id.txtView)).getText().toString());
        // Pay hands the chosen favourite back to the caller.
        list.getChildAt(0).findViewById(R.id.pay_btn_id).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(160, shadowOf(screen).getResultCode());
        // The result intent carries the whole chosen favourite as JSON under FavouriteItem, and
        // its UFAV_SEQ must be the "17" given above.
        assertEquals("17", new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("FavouriteItem"))
                .getString("UFAV_SEQ"));
    }

    @Test
    public void qrCodeInCameraFrameIsReturned() throws Exception {
        BarcodeCaptureActivity screen = open("[]").get();
        // With an empty favourites array the screen shows its no-favourites layout instead of the
        // list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noFavouritesLayout).getVisibility());
        // The device makes the preview surface: the camera opens then.
        SurfaceView surface = (SurfaceView) ((CameraSourcePreview) screen.findViewById(R.id.preview)).getChildAt(0);
        // Robolectric creates no surface by itself, so the test calls surfaceCreated on each
        // registered holder callback.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The Camera sits in private fields of the screen's camera source. It is read by
        // reflection to get the preview size and to push frames into it.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mCameraSource"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame: the grey plane holds the QR code on white, the colour plane is neutral.
        String text = "upi://pay?pa=shop@bank&pn=Corner%20Shop";
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // An NV21 frame is a full luminance plane followed by a chroma plane half that size, so it
        // takes width × height × 3 / 2 bytes. For example, 640×480 gives 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 255, a white picture. The next fill overwrites only the part after
        // the luminance plane.
        Arrays.fill(nv21, (byte) 255);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Dark modules are set to 0 with a 10-pixel offset from the top-left corner,
                    // using size.width as the row stride. This needs a preview of at least 210
                    // pixels each way to hold the 200×200 code.
                    nv21[(y + 10) * size.width + x + 10] = 0;
                }
            }
        }
        // Hands the frame to the preview callback as if the camera had produced it. The idle that
        // follows runs any main-thread work that detection posted.
        shadowOf(camera).invokePreviewCallback(nv21);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(BarcodeCaptureActivity.QRCodeResultCode, shadowOf(screen).getResultCode());
        // The decoded text must come back unchanged under rawResult.
        assertEquals(text, shadowOf(screen).getResultIntent().getStringExtra("rawResult"));
    }

    @Test
    public void galleryImageIsDecoded() throws Exception {
        BarcodeCaptureActivity screen = open("[]").get();
        String text = "upi://pay?pa=gold@bank";
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            // Index i maps to column i % 240 and row i / 240. For example, i = 241 is x = 1, y =
            // 1.
            pixels[i] = qr.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
        }
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // A stride of 240 matches the row length, so the pixels land in the same layout as the
        // matrix.
        image.setPixels(pixels, 0, 240, 0, 0, 240, 240);
        assertEquals(text, screen.decodeImage(image));
        image.eraseColor(Color.WHITE);
        // A blank white image holds no code, and decodeImage then returns this message instead of
        // a decoded text.
        assertEquals("No QR Code found!", screen.decodeImage(image));
    }
}
